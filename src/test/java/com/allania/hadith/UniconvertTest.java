/*
 * Converts words between Unicode Tamil and a legacy font encoding through two static methods.
 * Round-trip pairs must convert exactly both ways. Further cases go only from legacy to Unicode:
 * punctuation, quote marks, empty input, and a second legacy spelling of a word.
 */
package com.allania.hadith;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 13, the legacy Tamil font encoding, both ways. */
public class UniconvertTest {

	@Test
	public void unicodeToMeezanAndBack() {
		String[][] words = {
				{ "தர்மம்", "ju;kk;" },
				{ "நோன்பு", "Nehd;G" },
				{ "இறை, நம்பிக்கை; கல்வி", ",iw> ek;gpf;if¢ fy;tp" },
				{ "ஜுமுஆ", "[{KM" },
				{ "படி", "gb" } };
		for (String[] word : words) {
			assertEquals(word[1], uniconvert.UnicodeToMeezan(word[0]));
			assertEquals(word[0], uniconvert.MeezanToUnicode(word[1]));
		}
	}

	@Test
	public void meezanToUnicodeReadsTheAppsLegacyText() {
		assertEquals("ஸஹீஹ் புகாரி", uniconvert.MeezanToUnicode("]`P`; Gfhhp"));
		assertEquals("அஸ்ஸலாமு அலைக்கும்.", uniconvert.MeezanToUnicode("m];]yhK miyf;Fk;."));
		// A legacy spelling different from the one paired with this word at the top still gives
		// the same Unicode, so decoding accepts more than one spelling.
		assertEquals("படி", uniconvert.MeezanToUnicode("glp"));
		assertEquals("‘தொழுகை’", uniconvert.MeezanToUnicode("~njhOif|"));
		// Empty input gives empty output, not null.
		assertEquals("", uniconvert.MeezanToUnicode(""));
	}
}
