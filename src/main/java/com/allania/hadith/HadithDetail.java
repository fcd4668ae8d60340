/*
 * Shows one page of hadiths starting at the number passed in the launching intent's "hadithno"
 * extra, and lets the user page forward or back by 10. DownloadFileAsync loads the page through
 * Util.ReadHadithDtl off the UI thread and replaces mHadith. It then sets the action-bar title
 * from the page's book and refreshes HadithAdapter, which reads mHadith directly. A long press
 * opens a context menu to bookmark, copy, share or favourite a hadith. Leaving the screen stores
 * the first visible hadith under "bHadith" so the list can resume there later.
 */
package com.allania.hadith;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class HadithDetail extends ListActivity {
	HadithAdapter mAdapter;
	ListView lv;
	private LayoutInflater mInflater;
	private ProgressDialog progressDialog;
	ImageView buttonNext, buttonPrev;
	ProgressBar progressbar;
    private ProgressDialog mProgressDialog;
	Menu actionmenu;
	Typeface tamilTypeface;
	/**
	 * hadithno is the starting number of the page being shown; the paging actions change it and
	 * the background task reads it when it runs.
	 */
	int hadithno, bookno;
	String BookName;
	Typeface arabicTypeface, tamilMeezanTypeface;
	public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
	/**
	 * The page currently on screen. The background task assigns a new list to this field, and the
	 * adapter and every handler index into it by list position.
	 */
	private ArrayList<Hadith> mHadith = new ArrayList<Hadith>();
	private ArrayList<Hadith> hadithHead = new ArrayList<Hadith>();

	/**
	 * Same preference file name as MainActivity, so the "bHadith" and "hadithno" keys written here
	 * are the ones it reads back.
	 */
	public static final String PREFS_NAME = "MyPrefsFile";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayShowTitleEnabled(false);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		tamilMeezanTypeface = Util.fontFace(getBaseContext());
		arabicTypeface = Typeface.createFromAsset(getAssets(),
				"font/PDMS_Saleem_QuranFont.ttf");

		// The launching intent must carry the "hadithno" extra; both launch paths in MainActivity
		// put it.
		Intent t = getIntent();
		Bundle b = t.getExtras();
		hadithno = b.getInt("hadithno");
		setContentView(R.layout.hadith);
		mAdapter = new HadithAdapter(this);
		setListAdapter(mAdapter);
		// Makes a long press on a row open the context menu built in onCreateContextMenu.
		registerForContextMenu(getListView());
		progressbar = (ProgressBar) findViewById(R.id.progressBar1);
		// Hidden until DownloadFileAsync starts.
		progressbar.setVisibility(View.GONE);

		lv = getListView();

		// Transparent at both ends with opaque blue in the middle, so each 1-pixel divider fades
		// out toward the edges.
		int[] colors = {Color.TRANSPARENT, Color.BLUE, Color.TRANSPARENT};
		GradientDrawable gd = new GradientDrawable(
				GradientDrawable.Orientation.RIGHT_LEFT, colors);
		lv.setDivider(gd);
		lv.setDividerHeight(1);

		lv.setBackgroundColor(Util.darkmodeforView(getBaseContext()));

		RelativeLayout mainlayout = (RelativeLayout) findViewById(R.id.rlayout01);
		mainlayout.setBackgroundColor(Util.darkmodeforView(getBaseContext()));

		// The first page loads asynchronously, so mHadith stays empty until onPostExecute runs.
		new DownloadFileAsync().execute();

	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu items for use in the action bar
		MenuInflater inflater = getMenuInflater();
		// Keeps the menu in actionmenu because enabledisable later changes these items outside
		// this callback.
		inflater.inflate(R.menu.hadithactionmenu, menu);
		actionmenu = menu;
		// The previous button is hidden on the first page; for example, a start of 1 leaves only
		// the next button.
		if (hadithno <= 1) {
			MenuItem item1 = actionmenu.findItem(R.id.menu_prev);
			item1.setEnabled(false);
			item1.setVisible(false);
		}
		// Next is hidden once the start passes 7553. A start of 7545 stays pageable, but 7545 + 10
		// = 7555 hides next.
		if (hadithno > 7553) {
			MenuItem itemnext = actionmenu.findItem(R.id.menu_next);
			itemnext.setEnabled(false);
			itemnext.setVisible(false);

		}
		return true;
	}

	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater mc = getMenuInflater();
		mc.inflate(R.menu.hadithmenu, menu);

		AdapterContextMenuInfo info = (AdapterContextMenuInfo) menuInfo;
		// Copy and Share are forced visible; BookMark and Favourite appear as the menu resource
		// defines them.
		menu.findItem(R.id.Copy).setVisible(true);
		menu.findItem(R.id.Share).setVisible(true);
		menu.setHeaderTitle("Action");

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Hadith a;

		switch (item.getItemId()) {
		case android.R.id.home:

			// Up navigation saves the hadith at the top of the list as the resume point before
			// closing. MainActivity's first row reads this value. A page that never loaded has
			// none to save.
			if (mHadith.isEmpty()) {
				finish();
				return true;
			}
			a = mHadith.get(lv.getFirstVisiblePosition());

			SharedPreferences settings = getSharedPreferences(PREFS_NAME,
					MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("bHadith", a.getHadithno());
			editor.commit();

			finish();
			return true;
		case R.id.menu_next:
			// Pages forward by moving the start number. The menu is updated first so the buttons
			// match the new start before the load finishes.
			hadithno = hadithno + 10;
			// Needs actionmenu, which is set in onCreateOptionsMenu.
			enabledisable();
			new DownloadFileAsync().execute();
			return true;
		case R.id.menu_prev:
			hadithno = hadithno - 10;
			enabledisable();
			new DownloadFileAsync().execute();
			return true;

		}
		return true;
	}

	public void onListItemClick(ListView l, View v, int position, long id) {
		// A plain tap only shows a hint; all actions are on the long-press menu.
		Toast.makeText(this, "Press and hold on to the Hadith for more Options.",
				Toast.LENGTH_SHORT).show();

	}

	public boolean onContextItemSelected(MenuItem item1) {
		AdapterContextMenuInfo info = (AdapterContextMenuInfo) item1
				.getMenuInfo();
		Hadith a;
		// The adapter's positions equal indices in mHadith, so the menu position selects the
		// pressed hadith directly.
		a = mHadith.get(info.position);
		BookName = Util.BookName(getBaseContext(), a.getBook());
		String shareBody = "";
		// On SDK levels above 19 the stored text is shared as it is. On older levels, the content
		// and the book name go through uniconvert.MeezanToUnicode first.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {

			// Arabic text, when present, is placed above the Tamil content. The serial number and
			// the book number and name follow on separate lines.
			if ("".equals(a.getAcontent()))
				shareBody = a.getContent() + "\n"
						+ "ஸஹீஹ் புகாரி : " + a.getTxtSno()
						+ "\n" + "அத்தியாயம் : " + a.getBook()
						+ ". " + BookName;
			else
				shareBody = a.getAcontent() + "\n" + a.getContent() + "\n"
						+ "ஸஹீஹ் புகாரி : " + a.getTxtSno()
						+ "\n" + "அத்தியாயம் : " + a.getBook()
						+ ". " + BookName;

		} else
			shareBody = uniconvert.MeezanToUnicode(a.getContent()) + "\n"
					+ "ஸஹீஹ் புகாரி : " + a.getTxtSno()
					+ "\n" + "அத்தியாயம் : " + a.getBook() + ". "
					+ uniconvert.MeezanToUnicode(BookName);

		switch (item1.getItemId()) {
		case R.id.BookMark:
			// The bookmark uses the key "hadithno", separate from the "bHadith" resume point.
			// MainActivity's bookmark action reads it and treats 0 as no bookmark.
			a = mHadith.get(info.position);

			SharedPreferences settings = getSharedPreferences(PREFS_NAME,
					MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("hadithno", a.getHadithno());
			editor.commit();

			Toast toast2 = Toast.makeText(this,
					"பதிவு செய்யப் பட்டுவிட்டது", Toast.LENGTH_LONG);
			toast2.setGravity(Gravity.CENTER, 0, 0);
			toast2.show();
			return true;
		case R.id.Copy:
			// Gets a handle to the clipboard service.
			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			// Creates a new text clip to put on the clipboard
			ClipData clip = ClipData.newPlainText("Quran Ayah", shareBody);

			// Set the clipboard's primary clip.
			clipboard.setPrimaryClip(clip);

			Toast toast = Toast.makeText(this, "Copied", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return true;
		case R.id.Share:
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			String shareBody1 = "நபிமொழி அறிவோம்";
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody1);
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			sharingIntent.putExtra(Intent.EXTRA_TITLE, "");
			// Clears the chooser's activity from the task when the task is reset, so returning to
			// the app shows this screen.
			sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			sharingIntent.setType("text/plain");
			startActivity(Intent.createChooser(sharingIntent, "Share with"));
			return true;
		case R.id.Favourite:
			a = mHadith.get(info.position);
			// Records the pressed hadith through Util.UpdateDtl with the fixed arguments 1 and 1,
			// then confirms with a centered toast.
			Util.UpdateDtl(getBaseContext(), a.getHadithno(), 1, 1);
			Toast toast3 = Toast.makeText(this,
					"பிடித்தவையில் சேர்க்கப்பட்டது", Toast.LENGTH_LONG);
			toast3.setGravity(Gravity.CENTER, 0, 0);
			toast3.show();
			return true;

		default:
			return super.onContextItemSelected(item1);
		}

	}

	/**
	 * Every time the screen leaves the foreground, it saves the first visible hadith as the resume
	 * point. onStop and onDestroy write the same key again. Before a page has loaded there is none,
	 * and the saved point stays.
	 */
	protected void onPause() {
		super.onPause();
		if (mHadith.isEmpty())
			return;

		Hadith a;
		a = mHadith.get(lv.getFirstVisiblePosition());

		SharedPreferences settings = getSharedPreferences(PREFS_NAME,
				MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("bHadith", a.getHadithno());
		editor.commit();
	}

	protected void onDestroy() {
		super.onDestroy();
		if (mHadith.isEmpty())
			return;
		Hadith a;
		a = mHadith.get(lv.getFirstVisiblePosition());

		SharedPreferences settings = getSharedPreferences(PREFS_NAME,
				MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("bHadith", a.getHadithno());
		editor.commit();

	}

	protected void onStop() {
		super.onStop();
		if (mHadith.isEmpty())
			return;
		Hadith a;
		a = mHadith.get(lv.getFirstVisiblePosition());

		SharedPreferences settings = getSharedPreferences(PREFS_NAME,
				MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("bHadith", a.getHadithno());
		editor.commit();

	}

	/**
	 * Recomputes both paging buttons from hadithno. Unlike onCreateOptionsMenu, it also shows them
	 * again when the start moves back into range.
	 */
	public void enabledisable() {
		if (hadithno <= 1) {
			MenuItem item1 = actionmenu.findItem(R.id.menu_prev);
			item1.setEnabled(false);
			item1.setVisible(false);
		} else {
			MenuItem item11 = actionmenu.findItem(R.id.menu_prev);
			item11.setEnabled(true);
			item11.setVisible(true);
		}

		if (hadithno > 7553) {
			MenuItem itemnext = actionmenu.findItem(R.id.menu_next);
			itemnext.setEnabled(false);
			itemnext.setVisible(false);

		} else {
			MenuItem itemnext1 = actionmenu.findItem(R.id.menu_next);
			itemnext1.setEnabled(true);
			itemnext1.setVisible(true);
		}

	}

	/**
	 * Loads the page for the current hadithno in the background, shows the progress bar while
	 * loading, and then updates the title and list on the UI thread.
	 */
	class DownloadFileAsync extends AsyncTask<String, String, String> {
		// The page that the worker thread loads; the list takes it on the UI thread.
		ArrayList<Hadith> rows = mHadith;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressbar.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(String... aurl) {
			try {
				// Loads the whole page. If an exception is thrown, its message is printed and
				// mHadith keeps its previous contents.
				rows = Util.ReadHadithDtl(getBaseContext(), hadithno);
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}

			return null;
		}

		@Override
		protected void onProgressUpdate(String... progress) {

		}

		@Override
		protected void onPostExecute(String unused) {
			// The title is built from the page's first entry before the list is redrawn.
			mHadith = rows;
			setTitle();
			mAdapter.refresh();
			progressbar.setVisibility(View.INVISIBLE);
		}
	}
	 
	
	/**
	 * Looks up the book of the first hadith on the page and puts its getBookname_meezan text into
	 * a custom action-bar view.
	 */
	public void setTitle() {
		// A first page that failed to load leaves no book to name.
		if (mHadith.isEmpty())
			return;
		Hadith a;
		a = mHadith.get(0);
		// Util.ReadHadithTitle is called with the book number, and only entry 0 of the result is
		// used for the heading.
		hadithHead = Util.ReadHadithTitle(getBaseContext(), a.getBook());
		LayoutInflater inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflator.inflate(R.layout.suraactionbartitle, null);
		((TextView) v.findViewById(R.id.title)).setText(hadithHead.get(0)
				.getBookname_meezan());
		((TextView) v.findViewById(R.id.title))
				.setTypeface(tamilMeezanTypeface);
		((TextView) v.findViewById(R.id.title)).setTextSize(14);
		getActionBar().setCustomView(v);
	}

	public class HadithAdapter extends BaseAdapter {

		private Context mContext;
		private LayoutInflater mInflater;

		public HadithAdapter(Context context) {
			mContext = context;
			mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			// Reads the field at call time, so a page that the background task hands on is seen
			// on the next notifyDataSetChanged.
			return mHadith.size();
		}

		public Object getItem(int position) {
			// Returns the position rather than the Hadith, so callers read mHadith themselves.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// Reuses a recycled row when one is given and inflates the row layout only when none
			// is available.
			if (v == null) {
				LayoutInflater vi = LayoutInflater.from(mContext);
				v = vi.inflate(R.layout.listview_hadith_dtl, null);

			}
			Hadith a = mHadith.get(position);
			TextView tvBname = (TextView) v.findViewById(R.id.txtBookname);
			TextView tvHadith = (TextView) v.findViewById(R.id.txtHadith);
			TextView tvTitle = (TextView) v.findViewById(R.id.txtTitle);
			TextView tvBookNo = (TextView) v.findViewById(R.id.txtBook);
			TextView tvAHadith = (TextView) v.findViewById(R.id.txtArabic);

			{
				tvBookNo.setTextColor(0xFF808080);
				tvBookNo.setGravity(Gravity.CENTER);
				tvBookNo.setPadding(10, 5, 10, 5);
				tvBookNo.setText("Book No.: " + a.getBook());
				tvBookNo.setTextSize(Util.TamilFontSize(getBaseContext()) - 6);

				// A row with a blank lesson title keeps the view but shrinks its text size to 1,
				// so it takes almost no space. The book-name view below follows the same rule.
				if (a.getLession().trim().length() == 0)
					tvTitle.setTextSize(1);
				else
					tvTitle.setTextSize(Util.TamilFontSize(getBaseContext()));
				tvTitle.setTextColor(0xFF800080);
				tvTitle.setTypeface(tamilMeezanTypeface);
				tvTitle.setPadding(10, 5, 10, 5);
				tvTitle.setText(a.getLession());

				tvBname.setTextColor(Color.BLUE);
				tvBname.setGravity(Gravity.CENTER);
				tvBname.setText(a.getBookname());
				tvBname.setTypeface(tamilMeezanTypeface);
				if (a.getBookname().trim().length() == 0)
					tvBname.setTextSize(1);
				else
					tvBname.setTextSize(Util.TamilFontSize(getBaseContext()) + 2);

				tvHadith.setTextColor(Color.BLACK);
				tvHadith.setGravity(Gravity.LEFT);
				// The serial text is put directly before the content. The colour is then replaced
				// by Util.darkmode so it follows the dark-mode setting.
				tvHadith.setText(a.getTxtSno() + a.getContent());
				tvHadith.setTypeface(tamilMeezanTypeface);
				tvHadith.setTextSize(Util.TamilFontSize(getBaseContext()));
				tvHadith.setPadding(10, 5, 10, 5);
				tvHadith.setTextColor(Util.darkmode(mContext));

				// When getAcontent() is empty, the Arabic view is set to GONE and
				// takes no space. Otherwise it shows the serial and Arabic text right-aligned in
				// the Arabic typeface at the Arabic font size.
				if ("".equals(a.getAcontent())) {
					tvAHadith.setVisibility(View.GONE);
				} else {
					tvAHadith.setVisibility(View.VISIBLE);
					tvAHadith.setTextColor(Util.darkmode(mContext));
					tvAHadith.setGravity(Gravity.RIGHT);
					tvAHadith.setText(a.getTxtSno() + a.getAcontent());
					tvAHadith.setTypeface(arabicTypeface);
					tvAHadith.setTextSize(Util
							.ArabicFontSize(getBaseContext()));
				}
				tvAHadith.setPadding(10, 5, 10, 5);

			}
			return v;
		}

		public void clear() {
			mHadith.clear();
			notifyDataSetChanged();
		}

		public void refresh() {

			notifyDataSetChanged();
			// Scrolls back to the top so a new page starts at its first hadith.
			getListView().setSelection(0);
		}

	}

}
