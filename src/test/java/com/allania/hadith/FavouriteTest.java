/*
 * Builds favourites through the readers, then checks the Favourite screen that lists them from
 * both collections. like walks home to an index and its book 1 reader, long-presses the given rows
 * with the Favourite item, and leaves both screens before home is used again. Each test then opens
 * home row 3 and checks the list, its page text, the per-row context actions and paging, reading
 * the liked columns back from the database.
 */
package com.allania.hadith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ListActivity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 11, the favourites of both collections. */
public class FavouriteTest extends AppTest {

	/**
	 * Tamil text of Bukhari hadith 2, which like(home, 1, 1) marks.
	 */
	static final String LEARNING = "ஒருவர் நபி (ஸல்) அவர்களிடம் கல்வி பற்றிக் கேட்டார்; அவர்கள் பதிலளித்தார்கள்.";

	/** Likes hadiths by their rows on the first page of a collection's first book. */
	void like(StartActivity home, int collection, int... rows) {
		// Collection 1 is home row 0 (Bukhari) and 2 is row 1 (Muslim); the screens start from
		// their intents without a class check, so one helper serves both.
		click(home, collection - 1);
		ListActivity index = (ListActivity) start(nextIntent(home));
		click(index, 1);
		ListActivity reader = loaded((ListActivity) start(nextIntent(index)));
		for (int row : rows)
			longPress(reader, row, R.id.Favourite);
		leave(reader);
		leave(index);
	}

	Favourite favourites(StartActivity home) {
		click(home, 3);
		return loaded(next(home, Favourite.class));
	}

	@Test
	public void bothCollectionsGoToCopyShareAndDelete() {
		StartActivity home = launch();
		// Bukhari hadith 2 and Muslim hadith 1 are liked; the list shows the Muslim one first and
		// labels each row with its collection.
		like(home, 1, 1);
		like(home, 2, 0);
		Favourite favourites = favourites(home);
		assertEquals("Total : 2. Showing Page 1 of 1", pageText(favourites));
		assertEquals("1. " + MuslimTest.PRAYER, rowText(favourites, 0));
		assertEquals("ஸஹீஹ் முஸ்லிம்", text(row(favourites, 0), R.id.txtBook));
		assertEquals("2. " + LEARNING, rowText(favourites, 1));
		assertEquals("ஸஹீஹ் புகாரி", text(row(favourites, 1), R.id.txtBook));

		// GoTo starts the reader of the row's own collection with its number under hadithno, so
		// each row keeps which table it came from.
		longPress(favourites, 0, R.id.GoTo);
		Intent reader = nextIntent(favourites);
		assertEquals(MuslimHadithDetail.class.getName(), reader.getComponent().getClassName());
		assertEquals(1, reader.getIntExtra("hadithno", 0));
		longPress(favourites, 1, R.id.GoTo);
		reader = nextIntent(favourites);
		assertEquals(HadithDetail.class.getName(), reader.getComponent().getClassName());
		assertEquals(2, reader.getIntExtra("hadithno", 0));

		longPress(favourites, 1, R.id.Copy);
		assertEquals(LEARNING + "\nஸஹீஹ் புகாரி : 2. \nஅத்தியாயம் : 1. இறைச்செய்தியின் ஆரம்பம்", clipboard());
		longPress(favourites, 0, R.id.Share);
		assertEquals(MuslimTest.PRAYER + "\nஸஹீஹ் முஸ்லிம் : 1. \nஅத்தியாயம் : 1. இறைநம்பிக்கை", shared(favourites));

		// Delete toasts, drops the row from the list at once and clears its liked flag, leaving no
		// Muslim favourite in the table.
		longPress(favourites, 0, R.id.Delete);
		assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
		assertEquals(1, favourites.getListAdapter().getCount());
		assertEquals("2. " + LEARNING, rowText(favourites, 0));
		assertNull(value("select group_concat(hadithno) from sahihmuslim where liked = 1"));
	}

	@Test
	public void tenAPage() {
		StartActivity home = launch();
		// Ten Bukhari likes and one Muslim like make 11, so page 1 of 2 shows ten rows and only
		// next.
		like(home, 1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
		like(home, 2, 9);
		Favourite favourites = favourites(home);
		assertEquals("Total : 11. Showing Page 1 of 2", pageText(favourites));
		assertEquals(10, favourites.getListAdapter().getCount());
		assertFalse(visible(favourites.actionmenu, R.id.menu_prev));
		assertTrue(visible(favourites.actionmenu, R.id.menu_next));

		// The second page is loaded while the list lays itself out again and still ends with one
		// row and only prev visible.
		pageDuringLayout(favourites, R.id.menu_next);
		assertEquals("Total : 11. Showing Page 2 of 2", pageText(favourites));
		assertEquals(1, favourites.getListAdapter().getCount());
		assertTrue(rowText(favourites, 0).startsWith("10. "));
		assertTrue(visible(favourites.actionmenu, R.id.menu_prev));
		assertFalse(visible(favourites.actionmenu, R.id.menu_next));
	}
}
