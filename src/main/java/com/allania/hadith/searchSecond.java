/*
 * Builds a search screen with its own on-screen keyboard, whose keys append their labels to a text
 * field that the system keyboard cannot type into, then runs a hadith search and opens the results
 * screen. One ButtonClickListener handles every letter key, the 18 extra buttons and the reset,
 * space, delete and shift keys; shift swaps the 36 key labels between btxt1 and btxt2. The
 * translation choice, 1 or 2, is kept in searchtrans: onCreate loads it from MyPrefsFile,
 * onRadioTransClicked updates and saves it, and the search button passes it to both the count
 * query and the results activity. The search button starts searchResult only after
 * Util.SearchHadithDtlCnt reports a nonzero count.
 */
package com.allania.hadith;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

public class searchSecond extends Activity {
	private ButtonClickListener mClickListener;
	Button[] kbutton;
	Button[] ebutton;
	EditText isearch;
	Typeface tf;
	/**
	 * False means the keys show btxt1 and true means btxt2; only the BShift case of the listener
	 * changes it.
	 */
	Boolean shift = false;
	/**
	 * Label table for the unshifted keys: kbutton[i] shows btxt1[i - 1], so kbutton[1] shows "n"
	 * and kbutton[36] shows "b"; the loops read indices 0 to 35 only.
	 */
	String[] btxt1 = { "n", "N", "i", "p", "P", "+", "{", "}", ";", "m", ",",
			"c", "v", "x", "I", "]", "\\", "h", "f", "q", "r", "l", "z", "j",
			"e", "g", "k", "a", "u", "y", "t", "o", "s", "w", "d", "b", " " };

	/**
	 * Shifted labels, matched to btxt1 by position, so kbutton[1] shows "@" while shift is on.
	 */
	String[] btxt2 = { "@", "#", "$", "%", "^", "&", "*", "=", ";", "M", "<",
			"C", "V", "X", "/", "[", "`", "h", "F", "Q", "R", "L", "Z", "J",
			"E", "G", "K", "A", "U", "Y", "T", "O", "S", "W", "D", "B", " " };

	public static final String PREFS_NAME = "MyPrefsFile";

	/**
	 * Holds 1 or 2; it goes to the count query, the results bundle and the saved preference.
	 */
	int searchtrans;
	RadioButton radio_trans1;
	RadioButton radio_trans2;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.searchsecond);

		ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayShowTitleEnabled(false);

		ActionBar bar = getActionBar();
		bar.setDisplayHomeAsUpEnabled(true);

		LayoutInflater inflator = (LayoutInflater) this
				.getSystemService(this.LAYOUT_INFLATER_SERVICE);

		View v = inflator.inflate(R.layout.suraactionbartitle, null);

		tf = Util.fontFace(getBaseContext());

		TextView title = (TextView) v.findViewById(R.id.title);
		title.setText("`jP]py; NjLq;fs;");
		title.setTypeface(tf);
		title.setTextSize(18);

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// Defaults to 1 when nothing has been saved yet, so the first radio button starts checked.
		searchtrans = settings.getInt("searchtrans", 1);

		radio_trans1 = (RadioButton) this.findViewById(R.id.radioTrans1);
		radio_trans2 = (RadioButton) this.findViewById(R.id.radioTrans2);
		radio_trans1.setText("]`P`; Gfhhp");
		radio_trans1.setTypeface(tf);
		radio_trans1.setTextSize(18);
		radio_trans1.setTextColor(Color.BLACK);

		radio_trans2.setText("]`P`; K];ypk;");
		radio_trans2.setTypeface(tf);
		radio_trans2.setTextSize(18);
		radio_trans2.setTextColor(Color.BLACK);

		// A stored value other than 1 or 2 leaves both radio buttons unchecked.
		if (searchtrans == 1)
			radio_trans1.setChecked(true);
		if (searchtrans == 2)
			radio_trans2.setChecked(true);

		actionBar.setCustomView(v);

		mClickListener = new ButtonClickListener();

		// execution Functionality
		ebutton = new Button[19];
		// Both button arrays are filled from index 1 and slot 0 stays null, so every loop over
		// them starts at 1; these buttons get no text here, and a click appends whatever label the
		// layout gives them.
		ebutton[1] = (Button) this.findViewById(R.id.B50);
		ebutton[2] = (Button) this.findViewById(R.id.B51);
		ebutton[3] = (Button) this.findViewById(R.id.B52);
		ebutton[4] = (Button) this.findViewById(R.id.B53);
		ebutton[5] = (Button) this.findViewById(R.id.B54);
		ebutton[6] = (Button) this.findViewById(R.id.B55);
		ebutton[7] = (Button) this.findViewById(R.id.B56);
		ebutton[8] = (Button) this.findViewById(R.id.B57);
		ebutton[9] = (Button) this.findViewById(R.id.B58);
		ebutton[10] = (Button) this.findViewById(R.id.B59);
		ebutton[11] = (Button) this.findViewById(R.id.B60);
		ebutton[12] = (Button) this.findViewById(R.id.B61);
		ebutton[13] = (Button) this.findViewById(R.id.B62);
		ebutton[14] = (Button) this.findViewById(R.id.B63);
		ebutton[15] = (Button) this.findViewById(R.id.B64);
		ebutton[16] = (Button) this.findViewById(R.id.B65);
		ebutton[17] = (Button) this.findViewById(R.id.B66);
		ebutton[18] = (Button) this.findViewById(R.id.B67);

		for (int i = 1; i <= 18; i++) {
			ebutton[i].setTypeface(tf);
			ebutton[i].setOnClickListener(mClickListener);
			ebutton[i].setTextSize(16);

		}

		// Tamil Keyboard
		kbutton = new Button[41];
		// Slots 1 to 36 are filled, and the loop below reads no further.
		kbutton[1] = (Button) this.findViewById(R.id.B1);
		kbutton[2] = (Button) this.findViewById(R.id.B2);
		kbutton[3] = (Button) this.findViewById(R.id.B3);
		kbutton[4] = (Button) this.findViewById(R.id.B4);
		kbutton[5] = (Button) this.findViewById(R.id.B5);
		kbutton[6] = (Button) this.findViewById(R.id.B6);
		kbutton[7] = (Button) this.findViewById(R.id.B7);
		kbutton[8] = (Button) this.findViewById(R.id.B8);
		kbutton[9] = (Button) this.findViewById(R.id.B9);
		kbutton[10] = (Button) this.findViewById(R.id.B10);
		kbutton[11] = (Button) this.findViewById(R.id.B11);
		kbutton[12] = (Button) this.findViewById(R.id.B12);
		kbutton[13] = (Button) this.findViewById(R.id.B13);
		kbutton[14] = (Button) this.findViewById(R.id.B14);
		kbutton[15] = (Button) this.findViewById(R.id.B15);
		kbutton[16] = (Button) this.findViewById(R.id.B16);
		kbutton[17] = (Button) this.findViewById(R.id.B17);
		kbutton[18] = (Button) this.findViewById(R.id.B18);
		kbutton[19] = (Button) this.findViewById(R.id.B19);
		kbutton[20] = (Button) this.findViewById(R.id.B20);
		kbutton[21] = (Button) this.findViewById(R.id.B21);
		kbutton[22] = (Button) this.findViewById(R.id.B22);
		kbutton[23] = (Button) this.findViewById(R.id.B23);
		kbutton[24] = (Button) this.findViewById(R.id.B24);
		kbutton[25] = (Button) this.findViewById(R.id.B25);
		kbutton[26] = (Button) this.findViewById(R.id.B26);
		kbutton[27] = (Button) this.findViewById(R.id.B27);
		kbutton[28] = (Button) this.findViewById(R.id.B28);
		kbutton[29] = (Button) this.findViewById(R.id.B29);
		kbutton[30] = (Button) this.findViewById(R.id.B30);
		kbutton[31] = (Button) this.findViewById(R.id.B31);
		kbutton[32] = (Button) this.findViewById(R.id.B32);
		kbutton[33] = (Button) this.findViewById(R.id.B33);
		kbutton[34] = (Button) this.findViewById(R.id.B34);
		kbutton[35] = (Button) this.findViewById(R.id.B35);
		kbutton[36] = (Button) this.findViewById(R.id.B36);

		for (int i = 1; i <= 36; i++) {
			kbutton[i].setTypeface(tf);
			kbutton[i].setOnClickListener(mClickListener);
			kbutton[i].setText(btxt1[i - 1]);
			kbutton[i].setTextSize(16);

		}

		Button bDel = (Button) this.findViewById(R.id.BDel);
		Button bSpace = (Button) this.findViewById(R.id.BSpace);
		Button bShift = (Button) this.findViewById(R.id.BShift);
		Button bReset = (Button) this.findViewById(R.id.BReset);

		bSpace.setTextColor(Color.rgb(0, 102, 0));
		bReset.setTextColor(Color.rgb(0, 102, 0));
		bShift.setTextColor(Color.rgb(0, 102, 0));
		bDel.setTextColor(Color.rgb(0, 102, 0));

		bSpace.setOnClickListener(mClickListener);
		bReset.setOnClickListener(mClickListener);
		bShift.setOnClickListener(mClickListener);
		bDel.setOnClickListener(mClickListener);

		isearch = (EditText) this.findViewById(R.id.isearch);
		isearch.setTypeface(tf);
		// TYPE_NULL keeps the soft keyboard from opening, so text reaches the field only through
		// the buttons on this screen.
		isearch.setInputType(InputType.TYPE_NULL);
		Button sbSearch = (Button) findViewById(R.id.BSearch);
		sbSearch.setGravity(Gravity.CENTER);
		sbSearch.setTextColor(Color.rgb(0, 102, 0));
		sbSearch.setTextSize(22);
		sbSearch.setTypeface(tf);
		sbSearch.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// Empty or blank input shows an error on the field and runs no query.
				if (isearch.getText().toString().trim().length() == 0) {
					isearch.setError("Please enter search text.");

					return;
				}

				// The trimmed text is converted by uniconvert.MeezanToUnicode, and the converted
				// string is used both for the count and in the bundle.
				String s = uniconvert.MeezanToUnicode(isearch.getText()
						.toString().trim());

				int i = Util.SearchHadithDtlCnt(getBaseContext(), s,
						searchtrans);
				// A zero count shows a toast and keeps the user on this screen.
				if (i == 0) {
					Toast t = Toast.makeText(searchSecond.this,
							"No record found.", Toast.LENGTH_LONG);
					t.show();
					return;
				}
				// Passes the converted text, the count already found and the translation choice
				// under the keys searchString, count and searchtrans.
				Bundle b = new Bundle();
				b.putString("searchString", s);
				b.putInt("count", i);
				b.putInt("searchtrans", searchtrans);
				Intent intent = new Intent();
				intent.setClass(searchSecond.this, searchResult.class);
				intent.putExtras(b);
				startActivity(intent);
			}
		});

	}

	private class ButtonClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			// Matched by view id, so any button not named in a case, whether a letter key or an
			// extra button, falls to default.
			int btnID = v.getId();
			int strLength;
			switch (btnID) {
			case R.id.BReset:
				isearch.setText("");
				break;
			case R.id.BSpace:
				// The space always goes at the end, because setText replaces the whole text
				// whatever the cursor position.
				isearch.setText(isearch.getText().toString() + " ");
				break;
			case R.id.BDel:
				// Drops the last character, so "abc" becomes "ab"; on an empty field nothing
				// changes.
				strLength = isearch.getText().toString().length();
				if (strLength > 0) {
					isearch.setText(isearch.getText().toString().substring(0,
							strLength - 1));
				}
				break;
			case R.id.BShift:
				Button b;
				// Each press flips the labels: if shift is on, btxt1 is restored and the flag
				// cleared; otherwise btxt2 is shown and the flag set.
				if (shift) {
					for (int i = 1; i <= 36; i++) {
						b = kbutton[i];
						b.setTypeface(tf);
						b.setOnClickListener(mClickListener);
						b.setText(btxt1[i - 1]);
					}
					shift = false;
					return;
				}

				for (int i = 1; i <= 36; i++) {
					b = kbutton[i];
					b.setTypeface(tf);
					b.setOnClickListener(mClickListener);
					b.setText(btxt2[i - 1]);
				}
				shift = true;
				break;
			default:
				// Appends the clicked button's current label, so with shift off, kbutton[1] adds
				// "n" and with shift on, it adds "@".
				isearch.setText(isearch.getText().toString() + ((Button) v).getText());
				break;
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow closes the screen; the method returns true for every item, handled or not.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
		}
		return true;
	}

	/**
	 * Sets searchtrans from the clicked radio button when that button is now checked, then saves
	 * the value whether or not it changed.
	 */
	public void onRadioTransClicked(View view) {
		// Is the button now checked?
		boolean checked = ((RadioButton) view).isChecked();

		// Check which radio button was clicked
		switch (view.getId()) {
		case R.id.radioTrans1:
			if (checked)
				searchtrans = 1;
			break;

		case R.id.radioTrans2:
			if (checked)
				searchtrans = 2;
			break;
		}
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("searchtrans", searchtrans);
		// commit writes synchronously, so the next onCreate of this screen reads the new choice.
		editor.commit();
	}

}
