/*
 * Opens the settings screen from the home screen's options menu, changes its controls, and checks
 * both the saved preferences and how the hadith reader then draws its rows. The reader is reached
 * through the index screen and waits until its list has loaded. Font sizes are checked in pixels,
 * converted from sp with the app's display metrics. The links are checked through the intents that
 * their clicks start.
 */
package com.allania.hadith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;

/** Job 12, the settings, and their use by the other screens. */
public class SettingsTest extends AppTest {

	about open(StartActivity home) {
		menu(home, R.id.menu_settings);
		return next(home, about.class);
	}

	HadithDetail reader(StartActivity home) {
		// Home item 0 leads to the index, and index item 1 opens the reader.
		click(home, 0);
		MainActivity index = next(home, MainActivity.class);
		click(index, 1);
		return loaded(next(index, HadithDetail.class));
	}

	float sp(float size) {
		// TextView.getTextSize returns pixels, so expected sizes in sp are converted with the same
		// metrics.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, app.getResources().getDisplayMetrics());
	}

	@Test
	public void darkModeAndArabicSwitchesAreSavedAndUsed() {
		StartActivity home = launch();
		about settings = open(home);
		settings.findViewById(R.id.darkModeSwitch).performClick();
		settings.findViewById(R.id.arabic_switch).performClick();
		// The defaults passed are the opposite of the expected values, so each assertion passes
		// only if the click really wrote the key.
		assertTrue(prefs().getBoolean("darkmode", false));
		assertFalse(prefs().getBoolean("arabic_switch", true));
		leave(settings);

		HadithDetail reader = reader(home);
		View first = row(reader, 0);
		// With the Arabic switch off the Arabic text is hidden, and dark mode gives light text on
		// a black background.
		assertEquals(View.GONE, first.findViewById(R.id.txtArabic).getVisibility());
		assertEquals(0xfff2f2f2, ((TextView) first.findViewById(R.id.txtHadith)).getCurrentTextColor());
		assertEquals(Color.BLACK, background(reader));
		longPress(reader, 0, R.id.Copy);
		// The copied text is BukhariTest.CHARITY followed by a two-line reference to the
		// collection, number and chapter.
		assertEquals(BukhariTest.CHARITY + "\nஸஹீஹ் புகாரி : 1. \nஅத்தியாயம் : 1. இறைச்செய்தியின் ஆரம்பம்",
				clipboard());
	}

	@Test
	public void fontSizesNeverGoBelowTenAndAreUsed() {
		StartActivity home = launch();
		about settings = open(home);
		SeekBar tamil = settings.findViewById(R.id.seek);
		SeekBar arabic = settings.findViewById(R.id.seekArabic);
		tamil.setProgress(4);
		// A value of 4 is raised to 10, both on the bar and in the preference, so 10 is the floor.
		assertEquals(10, tamil.getProgress());
		assertEquals(10, prefs().getInt("tamil_font_size", 0));
		arabic.setProgress(3);
		assertEquals(10, prefs().getInt("arabic_font_size", 0));
		tamil.setProgress(30);
		assertEquals(30, prefs().getInt("tamil_font_size", 0));
		leave(settings);

		View first = row(reader(home), 0);
		// A tolerance of 0.01 allows for float rounding in the sp to pixel conversion.
		assertEquals(sp(30), ((TextView) first.findViewById(R.id.txtHadith)).getTextSize(), 0.01);
		assertEquals(sp(10), ((TextView) first.findViewById(R.id.txtArabic)).getTextSize(), 0.01);
	}

	@Test
	public void linksSendTheirIntents() {
		StartActivity home = launch();
		about settings = open(home);
		settings.findViewById(R.id.TextView03).performClick();
		// The started intent wraps the mail intent in EXTRA_INTENT, the way a chooser intent does.
		Intent mail = nextIntent(settings).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		assertEquals("contact@app.example", mail.getData().getSchemeSpecificPart());
		// Sending mail also finishes the settings screen.
		assertTrue(settings.isFinishing());

		// Each link is clicked on a newly opened settings screen.
		assertEquals("http://www.app.example", view(open(home), R.id.TextView05));
		assertEquals("market://details?id=com.allania.hadith", view(open(home), R.id.Button01));
		assertEquals("market://details?id=com.allania.quran2", view(open(home), R.id.Button02));
	}

	/** Clicks a link of the settings screen and gives the address of the view intent it sends. */
	static String view(about settings, int link) {
		settings.findViewById(link).performClick();
		Intent intent = nextIntent(settings);
		// Any other action, such as a chooser, fails here.
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getData().toString();
	}
}
