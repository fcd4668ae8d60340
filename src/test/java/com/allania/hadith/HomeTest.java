/*
 * Checks the home list of four rows, which screen each row and the settings item open, and that
 * the colours change once dark mode is switched on the about screen and home is resumed.
 */
package com.allania.hadith;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;

/** Job 2, the home screen. */
public class HomeTest extends AppTest {

	@Test
	public void rowsAndMenuOpenTheirScreens() {
		StartActivity home = launch();
		assertEquals(4, home.getListAdapter().getCount());
		assertEquals("ஸஹீஹ் புகாரி", rowText(home, 0));
		assertEquals("பிடித்தவை", rowText(home, 3));

		click(home, 0);
		next(home, MainActivity.class);
		click(home, 1);
		next(home, MuslimMainActivity.class);
		click(home, 2);
		next(home, search.class);
		click(home, 3);
		next(home, Favourite.class);
		menu(home, R.id.menu_settings);
		next(home, about.class);
	}

	@Test
	public void coloursFollowDarkModeOnReturn() {
		StartActivity home = launch();
		// Light mode paints a light grey background behind black row text; after the switch is
		// toggled and home comes back through returnTo, the two colours swap.
		assertEquals(0xfff2f2f2, background(home));
		assertEquals(Color.BLACK, ((TextView) row(home, 0)).getCurrentTextColor());

		menu(home, R.id.menu_settings);
		about settings = next(home, about.class);
		((Switch) settings.findViewById(R.id.darkModeSwitch)).performClick();
		leave(settings);
		returnTo(home);

		assertEquals(Color.BLACK, background(home));
		assertEquals(0xfff2f2f2, ((TextView) row(home, 0)).getCurrentTextColor());
	}
}
