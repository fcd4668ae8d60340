/*
 * Drives the Sahih Bukhari screens through the shared AppTest helpers. Each test launches splash,
 * follows home row 0 to the MainActivity index, and from there reaches HadithDetail by a book row,
 * the go-to dialog or the bookmark item. Every reader is started from the intent the index fired,
 * then passed through loaded so its list holds the fetched page before any assertion. State passes
 * between screens through the SharedPreferences keys bHadith (last viewed) and hadithno
 * (bookmark), and through the liked column of the bukhari table, which the tests read back after
 * leaving or long-pressing.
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

/** Jobs 3 to 5 for Sahih Bukhari: the index, the reader and the hadith actions. */
public class BukhariTest extends AppTest {

	/**
	 * Arabic and Tamil text of hadith 1; copy and share join them with newlines ahead of the
	 * source lines, and SearchResultTest reuses CHARITY.
	 */
	static final String ARABIC = "إِنَّمَا الأَعْمَالُ بِالنِّيَّاتِ";
	static final String CHARITY = "அல்லாஹ்வின் தூதர் (ஸல்) அவர்கள் தர்மம் செய்யுமாறு மக்களுக்குக் கட்டளையிட்டார்கள்.";

	/**
	 * next fails the test unless home row 0 starts MainActivity, so every Bukhari test begins from
	 * the same index.
	 */
	MainActivity index() {
		StartActivity home = launch();
		click(home, 0);
		return next(home, MainActivity.class);
	}

	/**
	 * Row 0 of the index reopens the last viewed hadith, and row n for n of 1 or more opens book
	 * n, as the row texts checked below show.
	 */
	HadithDetail open(MainActivity index, int row) {
		click(index, row);
		return loaded(next(index, HadithDetail.class));
	}

	/**
	 * Takes an int so callers reach only a valid number; goToOpensOneTo7563Only calls the String
	 * form in AppTest to type invalid text.
	 */
	HadithDetail goTo(MainActivity index, int number) {
		goTo(index, Integer.toString(number));
		return loaded(next(index, HadithDetail.class));
	}

	@Test
	public void bookOpensTheReaderAtItsFirstHadith() {
		MainActivity index = index();
		// 11 rows are the last-viewed row plus ten books; row 5 is book 5, whose first hadith is
		// 348.
		assertEquals(11, index.getListAdapter().getCount());
		assertEquals("கடைசியாக பார்த்த ஹதீஸ்", rowText(index, 0));
		assertEquals("5. தொழுகை", rowText(index, 5));

		assertTrue(rowText(open(index, 5), 0).startsWith("348. "));
	}

	@Test
	public void lastViewedOpensWhereTheReaderWasLeft() {
		MainActivity index = index();
		assertTrue(rowText(open(index, 0), 0).startsWith("1. "));

		// Book 3 starts at hadith 59, so leaving its reader stores 59 under bHadith, and the
		// last-viewed row then reopens at 59.
		HadithDetail reader = open(index, 3);
		leave(reader);
		assertEquals(59, prefs().getInt("bHadith", 0));
		assertTrue(rowText(open(index, 0), 0).startsWith("59. "));
	}

	@Test
	public void goToOpensOneTo7563Only() {
		MainActivity index = index();
		// 7564 is one past the 7563 hadiths that LaunchTest counts, so it gets the range toast and
		// no reader starts.
		goTo(index, "7564");
		assertEquals("Hadith No. must be from 1 to 7563.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(index).getNextStartedActivity());

		// The toast count stays at 1 after the empty entry, so empty text shows no toast at all;
		// the number too long for an int adds the second toast.
		goTo(index, "");
		assertEquals(1, ShadowToast.shownToastCount());
		assertNull(shadowOf(index).getNextStartedActivity());

		goTo(index, "75630000000");
		assertEquals(2, ShadowToast.shownToastCount());
		assertNull(shadowOf(index).getNextStartedActivity());

		// The last hadith is accepted and opens a reader whose first row is 7563.
		assertTrue(rowText(goTo(index, 7563), 0).startsWith("7563. "));
	}

	@Test
	public void bookmarkItemOpensTheSavedHadith() {
		MainActivity index = index();
		// With no bookmark saved the item only toasts and starts nothing.
		menu(index, R.id.menu_gotobookmark);
		assertEquals("No Bookmark available. Press and hold on Hadith to save Bookmark.",
				ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(index).getNextStartedActivity());

		// Book 3 starts at 59, so row 2 is hadith 61; the bookmark item later opens the reader at
		// 61.
		HadithDetail reader = open(index, 3);
		longPress(reader, 2, R.id.BookMark);
		leave(reader);
		menu(index, R.id.menu_gotobookmark);
		assertTrue(rowText(loaded(next(index, HadithDetail.class)), 0).startsWith("61. "));

		// The settings item of the index opens the about screen.
		menu(index, R.id.menu_settings);
		next(index, about.class);
	}

	@Test
	public void readerShowsTenHadithsAndPagesByTen() {
		HadithDetail reader = open(index(), 1);
		// Ten rows a page; the first row spreads its hadith text, chapter, book name, Arabic text
		// and book number over separate views.
		assertEquals(10, reader.getListAdapter().getCount());
		View first = row(reader, 0);
		assertEquals("1. " + CHARITY, text(first, R.id.txtHadith));
		assertEquals("பாடம் 1", text(first, R.id.txtTitle));
		assertEquals("இறைச்செய்தியின் ஆரம்பம்", text(first, R.id.txtBookname));
		assertEquals(View.VISIBLE, first.findViewById(R.id.txtArabic).getVisibility());
		assertEquals("1. " + ARABIC, text(first, R.id.txtArabic));
		assertEquals("Book No.: 1", text(first, R.id.txtBook));
		assertEquals("இறைச்செய்தியின் ஆரம்பம்", barTitle(reader));
		assertFalse(visible(reader.actionmenu, R.id.menu_prev));
		assertTrue(visible(reader.actionmenu, R.id.menu_next));

		// Paging forward moves the first number from 1 to 11, a row can start with several numbers
		// as row 9 does with "20 21. ", and the bar title follows the book of the new page.
		page(reader, R.id.menu_next);
		assertTrue(rowText(reader, 0).startsWith("11. "));
		assertTrue(rowText(reader, 9).startsWith("20 21. "));
		assertEquals("இறைநம்பிக்கை", barTitle(reader));
		assertTrue(visible(reader.actionmenu, R.id.menu_prev));

		page(reader, R.id.menu_prev);
		assertTrue(rowText(reader, 0).startsWith("1. "));
		assertFalse(visible(reader.actionmenu, R.id.menu_prev));
	}

	@Test
	public void nextHidesAtTheLastPage() {
		// From 7545 the page after next holds only 9 rows, fewer than ten, and next hides there.
		HadithDetail reader = goTo(index(), 7545);
		assertTrue(visible(reader.actionmenu, R.id.menu_next));

		page(reader, R.id.menu_next);
		assertEquals(9, reader.getListAdapter().getCount());
		assertTrue(rowText(reader, 5).startsWith("7560 7561 7562. "));
		assertFalse(visible(reader.actionmenu, R.id.menu_next));
	}

	@Test
	public void aPageThatFailsToLoadCanBeLeft() {
		MainActivity index = index();
		// Deleting the installed database after the index is open makes the reader's load give no
		// rows; leaving it then stores nothing, so bHadith stays at its default 0.
		app.deleteDatabase("hadith.mp3");
		HadithDetail reader = open(index, 1);
		assertEquals(0, reader.getListAdapter().getCount());
		leave(reader);
		assertEquals(0, prefs().getInt("bHadith", 0));
	}

	@Test
	public void longPressCopiesSharesBookmarksAndLikes() {
		HadithDetail reader = open(index(), 1);
		// Copy and Share build the same text: Arabic, Tamil, then the collection name with the
		// number and the chapter line.
		String text = ARABIC + "\n" + CHARITY + "\nஸஹீஹ் புகாரி : 1. \nஅத்தியாயம் : 1. இறைச்செய்தியின் ஆரம்பம்";
		longPress(reader, 0, R.id.Copy);
		assertEquals(text, clipboard());
		longPress(reader, 0, R.id.Share);
		assertEquals(text, shared(reader));
		// Row 1 of book 1 is hadith 2, saved under hadithno; row 2 is hadith 3, the only one
		// marked liked afterwards.
		longPress(reader, 1, R.id.BookMark);
		assertEquals(2, prefs().getInt("hadithno", 0));
		longPress(reader, 2, R.id.Favourite);
		assertEquals("3", value("select group_concat(sno) from bukhari where liked = 1"));
	}
}
