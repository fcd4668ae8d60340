/*
 * Shows a greeting and makes sure the hadith SQLite database exists in the app's database
 * directory, then opens StartActivity. When a database file exists, onCreate reads its db_info
 * version; if it differs from buildversion, the saved favourites are read into mHadith and the
 * file is deleted. When no file exists, 15 MB must be free on the data directory, or the screen
 * stops with a toast. LoadViewTask then copies the first entry of the hadith.zip asset to the
 * database path, writes the saved favourites back through Util.UpdateDtl, waits and opens
 * StartActivity, or shows a toast if no database file exists.
 */
package com.allania.hadith;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.zip.ZipInputStream;

public class splash extends Activity {

	private ProgressDialog progressDialog;
	public static final String PREFS_NAME = "MyPrefsFile";
	/**
	 * The database file name under the app database path; zipdbName is the asset it is unpacked
	 * from.
	 */
	private static String dbName = "hadith.mp3";
	private static String zipdbName = "hadith.zip";
	Integer version;
	/**
	 * The db_info version this build expects; any other version causes the file to be replaced.
	 */
	private final static Integer buildversion = 31;
	/**
	 * Favourites taken from an outdated database, filled in onCreate before the task starts and
	 * written back after the copy; empty when nothing was saved.
	 */
	ArrayList<Hadith> mHadith = new ArrayList<Hadith>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		Typeface tf = Util.fontFace(getBaseContext());

		TextView splash = (TextView) findViewById(R.id.TextView01);
		String s1 = "\n\n" + "m];]yhK miyf;Fk;. \n";
		
		// API levels above KITKAT get the Unicode greeting; older ones get the other string. Both
		// are shown in tf.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			s1 = "\n\n" + "அஸ்ஸலாமு அலைக்கும். \n";
		}else{
			s1 = "\n\n" + "m];]yhK miyf;Fk;. \n";
		}
		splash.setText(s1);
		splash.setTypeface(tf);
		splash.setGravity(Gravity.CENTER);
		splash.setTextColor(Color.rgb(128, 0, 128));
		splash.setTextSize(24);

		TextView detailsTextView = (TextView) findViewById(R.id.TextView03);

		detailsTextView.setTextColor(Color.rgb(0, 102, 0));
		detailsTextView.setTextSize(24);

		File hadithdbfileNew = getBaseContext().getDatabasePath(dbName);

		if (hadithdbfileNew.exists()) {
			SQLiteDatabase hdb = SQLiteDatabase.openDatabase(
					getDatabasePath(dbName).toString(), null,
					SQLiteDatabase.OPEN_READONLY);
			Cursor c = hdb
					.rawQuery("select version from db_info", null);
			// Keeps the version from the last row; with no rows, version stays null.
			while (c.moveToNext()) {
				version = c.getInt(c.getColumnIndex("version"));
			}

			c.deactivate();
			c.close();
			hdb.close();

			if (buildversion != version) {
				if (hadithdbfileNew.exists()) {
					try {
						// Read before the delete, because the new file is copied without these
						// entries; any exception is caught and the delete still happens.
						mHadith = Util.ReadFavourites(getBaseContext(), 0, 10000);
					} catch (Exception e) {
					}
					// Deleting the file makes doInBackground copy a fresh one, since it copies
					// only when the file is missing.
					hadithdbfileNew.delete();
				}
			}
		} else {
			StatFs stat = new StatFs(Environment.getDataDirectory()
					.getPath());
			// Free bytes are available blocks times block size: 5000 blocks of 4096 bytes give
			// 20,480,000 bytes, about 19.5 MB, which passes the 15 MB check.
			double sdAvailSize = (double) stat.getAvailableBlocks()
					* (double) stat.getBlockSize();
			// One binary megabyte equals 1,048,576 bytes.
			if ((sdAvailSize / 1048576) < 15) {
				Toast t = Toast
						.makeText(
								this,
								"There is no enough internal disk space available. Requires at least 15 MB",
								Toast.LENGTH_LONG);
				t.show();
				// Returning here never starts the task, so the splash stays on screen with the
				// toast.
				return;
			}
		}

		new LoadViewTask().execute();
	}

	@SuppressWarnings("unused")
	private class LoadViewTask extends AsyncTask<Void, Integer, Void> {
		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(splash.this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage("Loading...Please wait...");
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(false);
			progressDialog.show();
		}

		// Component initialization
		@Override
		protected Void doInBackground(Void... arg0) {
			// wait() needs this task's monitor, so the whole body runs inside the lock.
			synchronized (this) {

				File hadithdb = getBaseContext().getDatabasePath(dbName);
				String datapath = getBaseContext().getDatabasePath(dbName)
						.toString();
				// Cuts off the leading "/" and the "/" before the file name, which gives a relative
				// directory path; mkdirs on a relative path resolves against the process working
				// directory.
				String dbPath = datapath.substring(1,
						datapath.indexOf(dbName) - 1);
				
				File dir = new File(dbPath);
				if (!dir.exists()) {
				    dir.mkdirs();
				}
				
				if (!hadithdb.exists()) {
					InputStream dbInputStream = null;
					try {

						dbInputStream = getBaseContext().getAssets().open(
								zipdbName);
						ZipInputStream zipDbInputStream = new ZipInputStream(
								dbInputStream);

						// Only the first entry of the zip is read and written as the database.
						zipDbInputStream.getNextEntry();
						OutputStream myOutput = new FileOutputStream(datapath);
						byte[] buffer = new byte[1024];
						int length;
						// Copies in 1024-byte chunks until read returns -1 at the end of the
						// entry.
						while ((length = zipDbInputStream.read(buffer)) > 0) {
							myOutput.write(buffer, 0, length);
						}

						// Close the streams
						myOutput.flush();
						myOutput.close();
						dbInputStream.close();
						zipDbInputStream.closeEntry();
						zipDbInputStream.close();

						for (int i = 0; i <= mHadith.size() - 1; i++) {
							Hadith hadith = mHadith.get(i);
							System.out.println(hadith.getSno());
							// Type "b" maps to 1 and any other type to 2; each favourite is
							// written back by its hadith number.
							int htype = hadith.type.equals("b") ? 1 : 2;
							Util.UpdateDtl(getBaseContext(),
									hadith.getHadithno(), 1, htype);

						}

					} catch (IOException e) {
						// A part-written file would pass for an installed database.
						hadithdb.delete();
						try {
							// The error is wrapped and printed only, so the task goes on to the
							// wait, and onPostExecute sees that no file exists.
							throw new IOException(
									"trying to copy the hadith - ERROR: "
											+ e.getMessage());
						} catch (IOException e2) {
							e2.printStackTrace();
						}
					}

				}

				try {
					// Waits up to 3000 ms on this task's monitor before returning, which keeps the
					// splash on screen.
					this.wait(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			progressDialog.setProgress(values[0]);
		}

		@Override
		protected void onPostExecute(Void result) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// Without a database the splash stays with a message, as when space is short.
			if (!getDatabasePath(dbName).exists()) {
				Toast.makeText(splash.this,
						"The hadith database could not be installed. Please try again.",
						Toast.LENGTH_LONG).show();
				return;
			}
			Intent specialIntent = new Intent(splash.this, StartActivity.class);
			startActivity(specialIntent);
			// finish removes the splash, so going back from StartActivity does not return to it.
			finish();
		}

	}

}
