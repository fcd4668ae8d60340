/*
 * Drives the search screen under Robolectric. Each test opens it from the home screen, types a
 * word and presses the search button, then checks what follows. A match starts the results screen,
 * with the word and the chosen collection as extras. A near miss, or a word found only in the
 * other collection, instead fills a layout with buttons whose click starts that same results
 * intent. The collection radio choice is saved to preferences and shown again when the screen is
 * reopened.
 */
package com.allania.hadith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 8, search with the phone's keyboard. */
public class SearchTest extends AppTest {

	search open() {
		// Starts the app fresh, so each test begins from a new home screen.
		return open(launch());
	}

	search open(StartActivity home) {
		// Home item 2 is the one that opens the search screen.
		click(home, 2);
		return next(home, search.class);
	}

	static void find(search screen, String word) {
		EditText field = screen.findViewById(R.id.isearch);
		// The field is given the activity's focus before the text goes in and the search button is
		// pressed, as when a user types.
		shadowOf(screen).setCurrentFocus(field);
		field.setText(word);
		screen.findViewById(R.id.BSearch1).performClick();
	}

	static LinearLayout offers(search screen) {
		return screen.findViewById(R.id.LinearLayouSearch);
	}

	static void assertResults(Intent results, String word, int collection) {
		assertEquals(searchResult.class.getName(), results.getComponent().getClassName());
		assertEquals(word, results.getStringExtra("searchString"));
		// The default of 0 matches neither collection, so a missing extra fails the check.
		assertEquals(collection, results.getIntExtra("searchtrans", 0));
	}

	@Test
	public void wordWithSplitVowelSignsOpensItsResults() {
		search screen = open();
		// The vowel is typed as two separate signs, but the results intent must carry the
		// single-sign spelling.
		find(screen, "த\u0bc6\u0bbeழுகை");
		Intent results = nextIntent(screen);
		assertResults(results, "தொழுகை", 1);
		// 1890 hits shown over 189 pages means ten rows a page.
		assertEquals("Found : 1890. Showing Page 1 of 189",
				pageText(loaded(start(results))));
	}

	@Test
	public void lookAlikeLettersAreSuggestedWithTheirCounts() {
		search screen = open();
		find(screen, "தொலுகை");
		// No exact match, so nothing is started until a suggestion is clicked.
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertEquals(2, offers(screen).getChildCount());
		// Child 1 is the suggestion button, labelled with the word and its hit count.
		Button suggestion = (Button) offers(screen).getChildAt(1);
		assertEquals("தொழுகை(1890)", suggestion.getText().toString());

		suggestion.performClick();
		assertResults(shadowOf(screen).getNextStartedActivity(), "தொழுகை", 1);
	}

	@Test
	public void otherCollectionIsOfferedWhenNothingLooksAlike() {
		search screen = open();
		find(screen, "நோன்பு");
		// Child 0 is a label naming the other collection, and child 1 is the button that searches
		// it.
		assertEquals("ஸஹீஹ் முஸ்லிம்", ((TextView) offers(screen).getChildAt(0)).getText().toString());
		Button other = (Button) offers(screen).getChildAt(1);
		assertEquals("நோன்பு(1442)", other.getText().toString());
		other.performClick();
		// Collection 2 is passed, though the screen was searching the default collection.
		assertResults(shadowOf(screen).getNextStartedActivity(), "நோன்பு", 2);

		find(screen, "கடல்");
		assertEquals("தேடிய சொல் கிடைக்கவில்லை. மற்ற தமிழாக்கங்களில் தேடுங்கள்.",
				ShadowToast.getTextOfLatestToast());
		// The offers from the previous search are removed, so the layout is rebuilt on every
		// search.
		assertEquals(0, offers(screen).getChildCount());
	}

	@Test
	public void emptyFieldShowsAnErrorAndTheChoiceIsSaved() {
		StartActivity home = launch();
		search screen = open(home);
		// A field of only spaces counts as empty.
		find(screen, "  ");
		assertEquals("தேடவேண்டிய சொல் ?", ((EditText) screen.findViewById(R.id.isearch)).getError());
		assertNull(shadowOf(screen).getNextStartedActivity());

		screen.findViewById(R.id.radioTrans2).performClick();
		// The click alone writes the choice, before any search is made.
		assertEquals(2, prefs().getInt("searchtrans", 0));
		find(screen, "நோன்பு");
		assertResults(shadowOf(screen).getNextStartedActivity(), "நோன்பு", 2);
		leave(screen);
		// A new search screen from the same home restores the saved radio choice.
		assertTrue(((RadioButton) open(home).findViewById(R.id.radioTrans2)).isChecked());
	}
}
