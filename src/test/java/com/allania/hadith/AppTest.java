package com.allania.hadith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Runs the app as a user does: splash from the launcher intent on a device with free space, then
 * each screen from the intent that the screen before it started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/** One megabyte in the blocks that ShadowStatFs counts. */
	static final int MB = 1024 * 1024 / ShadowStatFs.BLOCK_SIZE;

	Context app;
	final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

	@Before
	public void freeSpace() {
		app = RuntimeEnvironment.getApplication();
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000 * MB, 500 * MB, 500 * MB);
	}

	/** The activity that the launcher starts: the manifest's MAIN/LAUNCHER entry. */
	Intent launcherIntent() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
		assertNotNull("no launcher activity", info);
		return main.setClassName(app, info.activityInfo.name);
	}

	/** Starts the launcher activity and follows splash to the home screen. */
	StartActivity launch() {
		Activity splash = start(launcherIntent());
		return next(splash, StartActivity.class);
	}

	@SuppressWarnings("unchecked")
	<T extends Activity> T start(Intent intent) {
		try {
			Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
			ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
			controllers.put(controller.get(), controller);
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The user leaves the screen for good (back or up). */
	void leave(Activity activity) {
		controllers.get(activity).pause().stop().destroy();
	}

	/** The screen goes to the background and comes back, as when another screen is closed. */
	void returnTo(Activity activity) {
		controllers.get(activity).pause().stop().restart().start().resume();
	}

	/** The installed database that splash copied from the bundled hadith.zip. */
	SQLiteDatabase db() {
		return SQLiteDatabase.openDatabase(app.getDatabasePath("hadith.mp3").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	/** The first column of the first row of a query on the installed database. */
	String value(String sql) {
		SQLiteDatabase db = db();
		try (Cursor c = db.rawQuery(sql, null)) {
			c.moveToFirst();
			return c.getString(0);
		} finally {
			db.close();
		}
	}

	/** Waits for the activity that `from` starts, checks its class and starts it. */
	<T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = nextIntent(from);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return start(intent);
	}

	static Intent nextIntent(Activity from) {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity();
	}

	/**
	 * Idles the main looper until the condition holds, while AsyncTasks run on their thread; fails
	 * after 20 s.
	 */
	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				fail("timed out");
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits until a screen's background load has ended: its progress bar turns invisible. */
	static <T extends Activity> T loaded(T activity) {
		waitFor(() -> activity.findViewById(R.id.progressBar1).getVisibility() == View.INVISIBLE);
		return activity;
	}

	/** Pages with the action bar's prev or next item and waits for the new page. */
	static void page(Activity activity, int itemId) {
		menu(activity, itemId);
		loaded(activity);
	}

	/**
	 * Pages while the list lays itself out again, as when the window resizes: the page's load has
	 * ended, and its result has not yet reached the UI thread.
	 */
	static void pageDuringLayout(ListActivity activity, int itemId) {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		menu(activity, itemId);
		ShadowPausedAsyncTask.overrideExecutor(null);
		ListView lv = activity.getListView();
		lv.layout(lv.getLeft(), lv.getTop(), lv.getRight(), lv.getBottom() - 1);
		loaded(activity);
	}

	/** The text of a list row as the adapter draws it: its hadith or title view. */
	static String rowText(ListActivity activity, int position) {
		View row = row(activity, position);
		TextView t = row.findViewById(R.id.txtHadith);
		if (t == null)
			t = row.findViewById(R.id.txtTitle);
		if (t == null)
			t = row.findViewById(android.R.id.text1);
		return t.getText().toString();
	}

	static View row(ListActivity activity, int position) {
		return activity.getListAdapter().getView(position, null, activity.getListView());
	}

	/** The colour that a list screen paints behind its rows. */
	static int background(ListActivity activity) {
		return ((ColorDrawable) activity.getListView().getBackground()).getColor();
	}

	static void click(ListActivity activity, int position) {
		ListView lv = activity.getListView();
		lv.performItemClick(row(activity, position), position, lv.getAdapter().getItemId(position));
	}

	/** Presses and holds a list row, then picks the context menu item with the given id. */
	static void longPress(ListActivity activity, int position, int itemId) {
		ListView lv = activity.getListView();
		lv.setSelection(position);
		waitFor(() -> lv.getFirstVisiblePosition() <= position && position <= lv.getLastVisiblePosition());
		lv.getChildAt(position - lv.getFirstVisiblePosition()).performLongClick();
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		ListAdapter items = menu.getListView().getAdapter();
		for (int i = 0; i < items.getCount(); i++) {
			if (((MenuItem) items.getItem(i)).getItemId() == itemId) {
				shadowOf(menu).clickOnItem(i);
				waitFor(() -> true);
				return;
			}
		}
		fail("no such context menu item");
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The page text of the search results and favourites. */
	static String pageText(Activity activity) {
		return ((TextView) activity.findViewById(R.id.pagetext)).getText().toString();
	}

	/** The custom title that a screen puts in its action bar. */
	static String barTitle(Activity activity) {
		return text(activity.getActionBar().getCustomView(), R.id.title);
	}

	static boolean visible(Menu actionBar, int itemId) {
		return actionBar.findItem(itemId).isVisible();
	}

	/** Types into the go-to dialog that the menu item opens and presses Ok. */
	static void goTo(Activity index, String number) {
		menu(index, R.id.menu_goto);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.hadithno)).setText(number);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> true);
	}

	String clipboard() {
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
	}

	/** The text that a share action hands to the chooser. */
	static String shared(Activity from) {
		Intent chooser = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}

	/** Picks an item of the screen's options menu or action bar. */
	static void menu(Activity activity, int itemId) {
		shadowOf(activity).clickMenuItem(itemId);
	}

	SharedPreferences prefs() {
		return app.getSharedPreferences("MyPrefsFile", 0);
	}
}
