/*
 * Runs the splash screen under different storage states: enough space, too little space, a
 * databases path that is a plain file, and an installed copy of another version. Each test starts
 * the launcher intent with the free space AppTest registers, or a smaller amount, then waits on
 * the shadowed main looper. Results are read from toasts, the next started intent and the
 * installed hadith.mp3 database.
 */
package com.allania.hadith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** Job 1, the launch; the README's start command runs its first test. */
public class LaunchTest extends AppTest {

	@Test
	public void launcherInstallsTheDatabaseAndOpensHome() {
		// started is taken before splash so the elapsed time covers its whole delay, at least 3 s
		// before home starts.
		long started = System.currentTimeMillis();
		Intent launcher = launcherIntent();
		assertEquals(splash.class.getName(), launcher.getComponent().getClassName());
		Activity greeting = start(launcher);
		assertTrue(((TextView) greeting.findViewById(R.id.TextView01)).getText().toString()
				.contains("அஸ்ஸலாமு அலைக்கும்"));

		StartActivity home = next(greeting, StartActivity.class);
		assertTrue(System.currentTimeMillis() - started >= 3000);
		assertTrue(greeting.isFinishing());
		// The installed copy carries version 31 and the counts 7563 and 5771 that the go-to range
		// checks rely on.
		assertEquals("31", value("select version from db_info"));
		String bukhari = value("select count(*) from bukhari");
		String muslim = value("select count(*) from sahihmuslim");
		assertEquals("7563", bukhari);
		assertEquals("5771", muslim);

		// The home rows and counts are printed for whoever runs this first test; nothing checks
		// the output.
		System.out.println("Home screen:");
		for (int i = 0; i < home.getListAdapter().getCount(); i++)
			System.out.println("  " + rowText(home, i));
		System.out.println("Installed database: Sahih Bukhari " + bukhari
				+ " hadiths, Sahih Muslim " + muslim + " hadiths");
	}

	@Test
	public void lowSpaceShowsTheToastAndStays() {
		// 14 MB free is below the 15 MB the toast asks for, while the 1000 MB total stays as
		// before.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000 * MB, 14 * MB, 14 * MB);
		Activity greeting = start(launcherIntent());
		// Waiting past 3.5 s lets the splash delay run out, so no started activity means splash
		// stayed rather than has not moved yet.
		long end = System.currentTimeMillis() + 3500;
		waitFor(() -> System.currentTimeMillis() > end);

		assertEquals("There is no enough internal disk space available. Requires at least 15 MB",
				ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(greeting).getNextStartedActivity());
		assertFalse(greeting.isFinishing());
		assertFalse(app.getDatabasePath("hadith.mp3").exists());
	}

	@Test
	public void aFailedCopyShowsAMessageAndStays() throws IOException {
		File databases = app.getDatabasePath("hadith.mp3").getParentFile();
		// Replacing the databases directory with a plain file leaves the copy nowhere to write;
		// the wait ends when the progress dialog closes.
		assertTrue(databases.delete() && databases.createNewFile());
		Activity greeting = start(launcherIntent());
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

		assertEquals("The hadith database could not be installed. Please try again.",
				ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(greeting).getNextStartedActivity());
	}

	@Test
	public void anotherVersionIsReplacedKeepingTheFavourites() {
		launch();
		SQLiteDatabase db = db();
		// Version 30 makes the installed copy differ from 31, and the likes set here must survive
		// its replacement.
		db.execSQL("update db_info set version = 30");
		db.execSQL("update bukhari set liked = 1 where sno = 5");
		db.execSQL("update sahihmuslim set liked = 1 where hadithno = 7");
		db.close();

		next(start(launcherIntent()), StartActivity.class);
		assertEquals("31", value("select version from db_info"));
		assertEquals("5", value("select group_concat(sno) from bukhari where liked = 1"));
		assertEquals("7", value("select group_concat(hadithno) from sahihmuslim where liked = 1"));
	}
}
