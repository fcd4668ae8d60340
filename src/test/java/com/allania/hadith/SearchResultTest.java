/*
 * Checks the searchResult screen reached through home row 2 and the search screen, with
 * SearchTest.find entering the word. The tests cover the found count and page text, the yellow
 * highlight over the match, paging by ten hits, and that long-press actions write the preference
 * keys and tables of the collection chosen on the search screen. One test appends the word to
 * hadiths so the last page is shorter than ten.
 */
package com.allania.hadith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.TextView;

import org.junit.Test;

/** Job 10, the search results, reached from the search screen. */
public class SearchResultTest extends AppTest {

	/**
	 * Tamil text of Muslim hadith 4, the first Muslim result for its word.
	 */
	static final String FASTING = "நபி (ஸல்) அவர்கள் நோன்பு பற்றிக் கூறினார்கள்: நோன்பு ஒரு கேடயமாகும்.";

	searchResult results(String word, int collection) {
		return results(launch(), word, collection);
	}

	searchResult results(StartActivity home, String word, int collection) {
		click(home, 2);
		search screen = next(home, search.class);
		// Collection 1 picks radioTrans1 and any other value radioTrans2.
		screen.findViewById(collection == 1 ? R.id.radioTrans1 : R.id.radioTrans2).performClick();
		SearchTest.find(screen, word);
		return loaded(next(screen, searchResult.class));
	}

	@Test
	public void pagesOfTenWithTheWordHighlighted() {
		searchResult results = results("தர்மம்", 1);
		assertEquals("Found : 1891. Showing Page 1 of 190", pageText(results));
		assertEquals(10, results.getListAdapter().getCount());
		assertEquals("1. " + BukhariTest.CHARITY, rowText(results, 0));
		assertEquals("Book No.: 1", text(row(results, 0), R.id.txtBook));
		Spanned shown = (Spanned) ((TextView) row(results, 0).findViewById(R.id.txtHadith)).getText();
		// Exactly one yellow span covers the match, from its index to that index plus the word's
		// length in chars.
		int at = shown.toString().indexOf("தர்மம்");
		BackgroundColorSpan[] marks = shown.getSpans(0, shown.length(), BackgroundColorSpan.class);
		assertEquals(1, marks.length);
		assertEquals(Color.YELLOW, marks[0].getBackgroundColor());
		assertEquals(at, shown.getSpanStart(marks[0]));
		assertEquals(at + "தர்மம்".length(), shown.getSpanEnd(marks[0]));
		assertFalse(visible(results.actionmenu, R.id.menu_prev));

		// Paging moves by hits, not hadith numbers: page 2 of 190 starts at hadith 41.
		page(results, R.id.menu_next);
		assertEquals("Found : 1891. Showing Page 2 of 190", pageText(results));
		assertTrue(rowText(results, 0).startsWith("41. "));
		assertTrue(visible(results.actionmenu, R.id.menu_prev));

		page(results, R.id.menu_prev);
		assertTrue(rowText(results, 0).startsWith("1. "));
		assertFalse(visible(results.actionmenu, R.id.menu_prev));
	}

	@Test
	public void fewHitsMakeOnePageWithoutArrows() {
		// 7 hits fit on one page, so both arrows hide.
		searchResult results = results("மழை", 1);
		assertEquals("Found : 7. Showing Page 1 of 1", pageText(results));
		assertEquals(7, results.getListAdapter().getCount());
		assertFalse(visible(results.actionmenu, R.id.menu_prev));
		assertFalse(visible(results.actionmenu, R.id.menu_next));
	}

	@Test
	public void aShorterLastPageArrivesWithItsRedraw() {
		StartActivity home = launch();
		SQLiteDatabase db = db();
		// Appending the word to hadiths 1 to 5 raises the hits from 7 to 12, giving a second page
		// of 2 rows that must still arrive after a relayout.
		db.execSQL("update bukhari set content = content || ' மழை' where sno <= 5");
		db.close();
		searchResult results = results(home, "மழை", 1);
		assertEquals("Found : 12. Showing Page 1 of 2", pageText(results));

		pageDuringLayout(results, R.id.menu_next);
		assertEquals(2, results.getListAdapter().getCount());
		assertTrue(rowText(results, 1).startsWith("6999. "));
	}

	@Test
	public void muslimActionsUseItsKeysAndLabels() {
		searchResult results = results("நோன்பு", 2);
		assertEquals("ஸஹீஹ் முஸ்லிம்", barTitle(results));
		// Muslim text has no Arabic line and names the Muslim collection and chapter.
		String text = FASTING + "\nஸஹீஹ் முஸ்லிம் : 4. \nஅத்தியாயம் : 1. இறைநம்பிக்கை";
		longPress(results, 0, R.id.Copy);
		assertEquals(text, clipboard());
		longPress(results, 0, R.id.Share);
		assertEquals(text, shared(results));
		// Bookmark writes muslimhadithno and Favourite marks sahihmuslim: row 0 is hadith 4 and
		// row 1 hadith 8.
		longPress(results, 0, R.id.BookMark);
		assertEquals(4, prefs().getInt("muslimhadithno", 0));
		longPress(results, 1, R.id.Favourite);
		assertEquals("8", value("select group_concat(hadithno) from sahihmuslim where liked = 1"));
	}

	@Test
	public void bukhariActionsUseItsKeysAndLabels() {
		searchResult results = results("தர்மம்", 1);
		longPress(results, 0, R.id.Copy);
		assertEquals(BukhariTest.CHARITY + "\nஸஹீஹ் புகாரி : 1. \nஅத்தியாயம் : 1. இறைச்செய்தியின் ஆரம்பம்",
				clipboard());
		// Bukhari results use hadithno and the bukhari table: row 1 is hadith 5 and row 2 hadith
		// 9.
		longPress(results, 1, R.id.BookMark);
		assertEquals(5, prefs().getInt("hadithno", 0));
		longPress(results, 2, R.id.Favourite);
		assertEquals("9", value("select group_concat(sno) from bukhari where liked = 1"));
	}
}
