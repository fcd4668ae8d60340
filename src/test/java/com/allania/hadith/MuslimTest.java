/*
 * Drives the Sahih Muslim screens as BukhariTest does for Bukhari, through home row 1, the
 * MuslimMainActivity index and the MuslimHadithDetail reader. The keys differ: mHadith holds the
 * last viewed hadith, muslimhadithno the bookmark, and likes land in the liked column of
 * sahihmuslim, keyed by hadithno. The Muslim reader also adds a check that prev hides from a start
 * that is not a multiple of ten.
 */
package com.allania.hadith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6, 7 and 5 for Sahih Muslim: the index, the reader and the hadith actions. */
public class MuslimTest extends AppTest {

	/**
	 * Tamil text of Muslim hadith 1; FavouriteTest expects it in the favourites list and its
	 * copied text.
	 */
	static final String PRAYER = "அல்லாஹ்வின் தூதர் (ஸல்) அவர்கள் தொழுகை நேரங்களை விளக்கினார்கள்.";

	MuslimMainActivity index() {
		StartActivity home = launch();
		click(home, 1);
		return next(home, MuslimMainActivity.class);
	}

	/**
	 * Row 0 reopens the last viewed hadith; row n for n of 1 or more opens book n.
	 */
	MuslimHadithDetail open(MuslimMainActivity index, int row) {
		click(index, row);
		return loaded(next(index, MuslimHadithDetail.class));
	}

	MuslimHadithDetail goTo(MuslimMainActivity index, int number) {
		goTo(index, Integer.toString(number));
		return loaded(next(index, MuslimHadithDetail.class));
	}

	@Test
	public void bookOpensTheReaderAtItsFirstHadith() {
		MuslimMainActivity index = index();
		// Book 3 starts at hadith 600.
		assertEquals(11, index.getListAdapter().getCount());
		assertEquals("கடைசியாக பார்த்த ஹதீஸ்", rowText(index, 0));
		assertEquals("3. தொழுகை", rowText(index, 3));

		assertTrue(rowText(open(index, 3), 0).startsWith("600. "));
	}

	@Test
	public void lastViewedOpensWhereTheReaderWasLeft() {
		MuslimMainActivity index = index();
		assertTrue(rowText(open(index, 0), 0).startsWith("1. "));

		// Book 2 starts at 380, which leaving the reader stores under mHadith; the last-viewed row
		// then opens there.
		leave(open(index, 2));
		assertEquals(380, prefs().getInt("mHadith", 0));
		assertTrue(rowText(open(index, 0), 0).startsWith("380. "));
	}

	@Test
	public void goToOpensOneTo5771Only() {
		MuslimMainActivity index = index();
		// 5772 is one past the 5771 hadiths; after it, empty text adds no toast, keeping the count
		// at 1, and 57710000000, too long for an int, adds the second.
		goTo(index, "5772");
		assertEquals("Hadith No. must be from 1 to 5771.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(index).getNextStartedActivity());

		goTo(index, "");
		assertEquals(1, ShadowToast.shownToastCount());
		assertNull(shadowOf(index).getNextStartedActivity());

		goTo(index, "57710000000");
		assertEquals(2, ShadowToast.shownToastCount());
		assertNull(shadowOf(index).getNextStartedActivity());

		// The last hadith is accepted and opens a reader whose first row is 5771.
		assertTrue(rowText(goTo(index, 5771), 0).startsWith("5771. "));
	}

	@Test
	public void bookmarkItemOpensTheSavedHadith() {
		MuslimMainActivity index = index();
		menu(index, R.id.menu_gotobookmark);
		assertEquals("No Bookmark available. Press and hold on Hadith to save Bookmark.",
				ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(index).getNextStartedActivity());

		// Row 1 of book 2 is hadith 381; the bookmark is stored at the long press itself, before
		// the reader is left.
		MuslimHadithDetail reader = open(index, 2);
		longPress(reader, 1, R.id.BookMark);
		assertEquals(381, prefs().getInt("muslimhadithno", 0));
		leave(reader);
		menu(index, R.id.menu_gotobookmark);
		assertTrue(rowText(loaded(next(index, MuslimHadithDetail.class)), 0).startsWith("381. "));

		menu(index, R.id.menu_settings);
		next(index, about.class);
	}

	@Test
	public void readerShowsTenHadithsAndPagesByTen() {
		MuslimHadithDetail reader = open(index(), 1);
		assertEquals(10, reader.getListAdapter().getCount());
		View first = row(reader, 0);
		assertEquals("1. " + PRAYER, text(first, R.id.txtHadith));
		assertEquals("பாடம் 1", text(first, R.id.txtTitle));
		assertEquals("இறைநம்பிக்கை", text(first, R.id.txtBookname));
		// Muslim rows leave the Arabic view empty, unlike Bukhari rows.
		assertEquals("", text(first, R.id.txtArabic));
		assertEquals("Book No.: 1", text(first, R.id.txtBook));
		assertEquals("இறைநம்பிக்கை", barTitle(reader));
		assertFalse(visible(reader.actionmenu, R.id.menu_prev));

		page(reader, R.id.menu_next);
		assertTrue(rowText(reader, 0).startsWith("11. "));
		assertTrue(visible(reader.actionmenu, R.id.menu_prev));

		page(reader, R.id.menu_prev);
		assertTrue(rowText(reader, 0).startsWith("1. "));
		assertFalse(visible(reader.actionmenu, R.id.menu_prev));
	}

	@Test
	public void prevHidesOnTheFirstPageFromAnyStart() {
		// Starting at 5 shows prev; one page back starts at 1 rather than at 5 minus 10, and prev
		// then hides.
		MuslimHadithDetail reader = goTo(index(), 5);
		assertTrue(visible(reader.actionmenu, R.id.menu_prev));

		page(reader, R.id.menu_prev);
		assertTrue(rowText(reader, 0).startsWith("1. "));
		assertFalse(visible(reader.actionmenu, R.id.menu_prev));
	}

	@Test
	public void nextHidesPast5761() {
		// From 5755 the next page, loaded during a relayout, holds 7 rows and next hides.
		MuslimHadithDetail reader = goTo(index(), 5755);
		assertTrue(visible(reader.actionmenu, R.id.menu_next));

		pageDuringLayout(reader, R.id.menu_next);
		assertEquals(7, reader.getListAdapter().getCount());
		assertFalse(visible(reader.actionmenu, R.id.menu_next));
	}

	@Test
	public void aPageThatFailsToLoadCanBeLeft() {
		// With the database deleted the reader gets no rows, and leaving it keeps mHadith at its
		// default 0.
		MuslimMainActivity index = index();
		app.deleteDatabase("hadith.mp3");
		MuslimHadithDetail reader = open(index, 1);
		assertEquals(0, reader.getListAdapter().getCount());
		leave(reader);
		assertEquals(0, prefs().getInt("mHadith", 0));
	}

	@Test
	public void longPressCopiesSharesAndLikes() {
		MuslimHadithDetail reader = open(index(), 1);
		// Without an Arabic line the copied and shared text starts with the Tamil text.
		String text = PRAYER + "\nஸஹீஹ் முஸ்லிம் : 1. \nஅத்தியாயம் : 1. இறைநம்பிக்கை";
		longPress(reader, 0, R.id.Copy);
		assertEquals(text, clipboard());
		longPress(reader, 0, R.id.Share);
		assertEquals(text, shared(reader));
		// Row 2 of book 1 is hadith 3, the only Muslim hadith liked afterwards.
		longPress(reader, 2, R.id.Favourite);
		assertEquals("3", value("select group_concat(hadithno) from sahihmuslim where liked = 1"));
	}
}
