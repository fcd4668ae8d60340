/*
 * Drives the searchSecond screen, whose keys are views that type into the search field, by
 * clicking ids in order and reading the field back. open launches the app first so splash installs
 * the database, then starts searchSecond with an explicit intent. The radio buttons pick the
 * collection before BSearch, which either starts searchResult with the typed text or answers with
 * a toast or a field error.
 */
package com.allania.hadith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 9, search with the on-screen keyboard that StartActivity opens below API 16. */
public class SearchKeyboardTest extends AppTest {

	searchSecond open() {
		launch();
		return start(new Intent(app, searchSecond.class));
	}

	/** Presses the views with these ids, one after another. */
	static void press(searchSecond screen, int... keys) {
		for (int key : keys)
			screen.findViewById(key).performClick();
	}

	static String field(searchSecond screen) {
		return ((EditText) screen.findViewById(R.id.isearch)).getText().toString();
	}

	@Test
	public void keysTypeShiftDeleteSpaceAndReset() {
		searchSecond screen = open();
		// Each key appends its own character to the field, as this sequence typing "ju;1" shows.
		press(screen, R.id.B24, R.id.B29, R.id.B9, R.id.B50);
		assertEquals("ju;1", field(screen));
		// BShift toggles: after one press B24 is labelled and types J, after a second press it
		// types j again.
		press(screen, R.id.BShift);
		assertEquals("J", ((Button) screen.findViewById(R.id.B24)).getText().toString());
		press(screen, R.id.B24, R.id.BShift, R.id.B24);
		assertEquals("ju;1Jj", field(screen));
		// BDel removes the last character and BSpace appends a space; BReset empties the field.
		press(screen, R.id.BDel, R.id.BSpace);
		assertEquals("ju;1J ", field(screen));
		press(screen, R.id.BReset);
		assertEquals("", field(screen));
	}

	@Test
	public void searchOpensTheResultsOfTheChosenCollection() {
		searchSecond screen = open();
		// The keys typed for collection 1 reach the results as Tamil text in the searchString
		// extra, so the screen converts its input before searching.
		press(screen, R.id.radioTrans1, R.id.B24, R.id.B29, R.id.B9, R.id.B27, R.id.B27, R.id.B9, R.id.BSearch);
		Intent results = nextIntent(screen);
		assertEquals("தர்மம்", results.getStringExtra("searchString"));
		searchResult bukhari = loaded(start(results));
		assertEquals("ஸஹீஹ் புகாரி", barTitle(bukhari));
		// 1891 Bukhari hits at ten a page make 190 pages.
		assertEquals("Found : 1891. Showing Page 1 of 190", pageText(bukhari));

		// நோன்பு in the legacy encoding: Nehd;G
		press(screen, R.id.BReset, R.id.radioTrans2, R.id.B2, R.id.B25, R.id.B18, R.id.B35, R.id.B9,
				R.id.BShift, R.id.B26, R.id.BSearch);
		searchResult muslim = loaded(start(nextIntent(screen)));
		assertEquals("ஸஹீஹ் முஸ்லிம்", barTitle(muslim));
		assertEquals("Found : 1442. Showing Page 1 of 145", pageText(muslim));
	}

	@Test
	public void noRecordAndEmptyField() {
		searchSecond screen = open();
		// The same keys for collection 2 find nothing, so a toast shows and no screen starts; a
		// field holding only a space gets an error instead.
		press(screen, R.id.radioTrans2, R.id.B24, R.id.B29, R.id.B9, R.id.B27, R.id.B27, R.id.B9, R.id.BSearch);
		assertEquals("No record found.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());

		press(screen, R.id.BReset, R.id.BSpace, R.id.BSearch);
		assertEquals("Please enter search text.", ((EditText) screen.findViewById(R.id.isearch)).getError());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
}
