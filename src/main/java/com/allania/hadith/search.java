/*
 * Android screen for searching hadith text in Tamil: the typed word is trimmed, its split vowel
 * signs are joined, and Util.SearchHadithDtlCnt counts its matches in the selected translation. A
 * non-zero count opens searchResult at once, with the word and translation in the Intent extras.
 * With no matches, the click handler tries look-alike letter swaps from three parallel letter
 * lists in the same translation and shows a button for each swap that has hits. If no swap hits,
 * it shows buttons for the unchanged word in the other translation. The translation choice is kept
 * in searchtrans, loaded from and saved to SharedPreferences, and changing it clears the result
 * buttons in the shared layout ll.
 */
package com.allania.hadith;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

public class search extends Activity {
	Typeface tf;
	EditText isearch;
	Button [] kbutton;
	Button [] sbutton;
	TextView [] tchar;
	Boolean b_keyboard_switch;
	Switch keyboard_switch;
	RadioButton radio_trans1,radio_trans2;
	LinearLayout ll;
	/**
	 * Name of the private preferences file whose "searchtrans" key is read in onCreate and written
	 * in onRadioTransClicked.
	 */
	public static final String PREFS_NAME = "MyPrefsFile";	  
	/**
	 * searchtrans holds the selected translation, 1 or 2, matching the two radio buttons; count is
	 * reused for every hit count returned by Util.SearchHadithDtlCnt, where zero means no match.
	 */
	int searchtrans,count;
	
	/**
	 * The three lists are parallel: position i of letterList1 is a letter to look for, and the
	 * same position in letterList2 and letterList3 gives the replacements tried in its place, with
	 * "*" meaning no second replacement. Each list splits on single spaces into 21 entries, so
	 * they must keep the same count and spacing or the indexes drift apart.
	 */
	String letterList1 ="ஷ ச ஸ ண ன ந ள ல ழ க ஹ உ வு ர ற ி ீ ு ூ ொ ெ";
	String letterList2 ="ச ஷ ச ன ண ன ல ள ள ஹ க வு உ ற ர ீ ி ூ ு ோ ே";
	String letterList3 ="ஸ ஸ ஷ ந ந ண ழ ழ ல * * * * * * * * * * * *";
	String   [] letters1 = letterList1.split(" ");
	String   [] letters2 = letterList2.split(" ");
	String   [] letters3 = letterList3.split(" ");
	/**
	 * Holds each alternative word found for one failed search as "word:count". With 21 entries in
	 * letters1 and 9 real entries in letters3, at most 30 slots are filled, fewer than the 50
	 * allotted.
	 */
	String [] newSearchString = new String[50];
	/**
	 * found counts the filled slots in newSearchString; because it and j are fields that outlive a
	 * click, found is reset before each new alternative search.
	 */
	int found = 0;
	int j ;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("ஹதீஸில் தேடுங்கள்");
        setContentView(R.layout.search);

        // Loaded once here and applied to both the search button and the input box.
        tf = Typeface.createFromAsset(getAssets(),"font/MeezanUni.ttf");
        
        Button BSearch1 = (Button) findViewById(R.id.BSearch1);
        BSearch1.setGravity(Gravity.CENTER);
        BSearch1.setTextSize(12);
        BSearch1.setTypeface(tf);
        
        isearch = (EditText) findViewById(R.id.isearch);
        isearch.setTypeface(tf);
        
        Button BReset = (Button) findViewById(R.id.BReset);
        BReset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isearch.setText("");
			}
		});

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Defaults to translation 1 when nothing has been saved; a stored value other than 1 or 2
        // leaves both radio buttons unchecked.
        searchtrans = settings.getInt("searchtrans", 1);
        radio_trans1 = (RadioButton) findViewById(R.id.radioTrans1);
        radio_trans2 = (RadioButton) findViewById(R.id.radioTrans2);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		 
        if (searchtrans == 1) {
        	radio_trans1.setChecked(true);
        }
        if (searchtrans == 2) {
        	radio_trans2.setChecked(true);
        }
        isearch.setInputType(InputType.TYPE_CLASS_TEXT);
		
		BSearch1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Empty or whitespace-only input only sets an error on the field and runs no
				// search.
				if ( isearch.getText().toString().trim().length() == 0 ) {
					isearch.setError("தேடவேண்டிய சொல் ?");
				} else {
					String searchString = isearch.getText().toString().trim();
					// Normalise decomposed vowel signs (e + aa) into the composed o / oo forms
					searchString = searchString.replaceAll("\u0b95\u0bc7\u0bbe", "\u0b95\u0bcb");
					searchString = searchString.replaceAll("\u0b99\u0bc7\u0bbe", "\u0b99\u0bcb");
					searchString = searchString.replaceAll("\u0b9a\u0bc7\u0bbe", "\u0b9a\u0bcb");
					searchString = searchString.replaceAll("\u0b9f\u0bc7\u0bbe", "\u0b9f\u0bcb");
					searchString = searchString.replaceAll("\u0ba3\u0bc7\u0bbe", "\u0ba3\u0bcb");
					searchString = searchString.replaceAll("\u0ba4\u0bc7\u0bbe", "\u0ba4\u0bcb");
					searchString = searchString.replaceAll("\u0ba8\u0bc7\u0bbe", "\u0ba8\u0bcb");
					searchString = searchString.replaceAll("\u0baa\u0bc7\u0bbe", "\u0baa\u0bcb");
					searchString = searchString.replaceAll("\u0bae\u0bc7\u0bbe", "\u0bae\u0bcb");
					searchString = searchString.replaceAll("\u0baf\u0bc7\u0bbe", "\u0baf\u0bcb");
					searchString = searchString.replaceAll("\u0bb0\u0bc7\u0bbe", "\u0bb0\u0bcb");
					searchString = searchString.replaceAll("\u0bb2\u0bc7\u0bbe", "\u0bb2\u0bcb");
					searchString = searchString.replaceAll("\u0bb5\u0bc7\u0bbe", "\u0bb5\u0bcb");
					searchString = searchString.replaceAll("\u0bb4\u0bc7\u0bbe", "\u0bb4\u0bcb");
					searchString = searchString.replaceAll("\u0bb3\u0bc7\u0bbe", "\u0bb3\u0bcb");
					searchString = searchString.replaceAll("\u0bb1\u0bc7\u0bbe", "\u0bb1\u0bcb");
					searchString = searchString.replaceAll("\u0ba9\u0bc7\u0bbe", "\u0ba9\u0bcb");
					searchString = searchString.replaceAll("\u0bb8\u0bc7\u0bbe", "\u0bb8\u0bcb");
					searchString = searchString.replaceAll("\u0bb7\u0bc7\u0bbe", "\u0bb7\u0bcb");
					searchString = searchString.replaceAll("\u0b9c\u0bc7\u0bbe", "\u0b9c\u0bcb");					
					// The second group does the same for the other vowel sign; since no
					// replacement output matches any pattern, the order of the replacements does
					// not change the result.
					searchString = searchString.replaceAll("\u0b95\u0bc6\u0bbe", "\u0b95\u0bca");
					searchString = searchString.replaceAll("\u0b99\u0bc6\u0bbe", "\u0b99\u0bca");
					searchString = searchString.replaceAll("\u0b9a\u0bc6\u0bbe", "\u0b9a\u0bca");
					searchString = searchString.replaceAll("\u0b9f\u0bc6\u0bbe", "\u0b9f\u0bca");
					searchString = searchString.replaceAll("\u0ba3\u0bc6\u0bbe", "\u0ba3\u0bca");
					searchString = searchString.replaceAll("\u0ba4\u0bc6\u0bbe", "\u0ba4\u0bca");
					searchString = searchString.replaceAll("\u0ba8\u0bc6\u0bbe", "\u0ba8\u0bca");
					searchString = searchString.replaceAll("\u0baa\u0bc6\u0bbe", "\u0baa\u0bca");
					searchString = searchString.replaceAll("\u0bae\u0bc6\u0bbe", "\u0bae\u0bca");
					searchString = searchString.replaceAll("\u0baf\u0bc6\u0bbe", "\u0baf\u0bca");
					searchString = searchString.replaceAll("\u0bb0\u0bc6\u0bbe", "\u0bb0\u0bca");
					searchString = searchString.replaceAll("\u0bb2\u0bc6\u0bbe", "\u0bb2\u0bca");
					searchString = searchString.replaceAll("\u0bb5\u0bc6\u0bbe", "\u0bb5\u0bca");
					searchString = searchString.replaceAll("\u0bb4\u0bc6\u0bbe", "\u0bb4\u0bca");
					searchString = searchString.replaceAll("\u0bb3\u0bc6\u0bbe", "\u0bb3\u0bca");
					searchString = searchString.replaceAll("\u0bb1\u0bc6\u0bbe", "\u0bb1\u0bca");
					searchString = searchString.replaceAll("\u0ba9\u0bc6\u0bbe", "\u0ba9\u0bca");
					searchString = searchString.replaceAll("\u0bb8\u0bc6\u0bbe", "\u0bb8\u0bca");
					searchString = searchString.replaceAll("\u0bb7\u0bc6\u0bbe", "\u0bb7\u0bca");
					searchString = searchString.replaceAll("\u0b9c\u0bc6\u0bbe", "\u0b9c\u0bca");
					
					ll = (LinearLayout) findViewById (R.id.LinearLayouSearch);
					// Removes buttons left from an earlier failed search before any new result is
					// shown.
					ll.removeAllViews();
					 
					// A non-zero count goes straight to the results screen in the final else
					// branch; zero starts the hunt for alternatives.
					count = Util.SearchHadithDtlCnt (getBaseContext(),searchString,searchtrans);
					if ( count == 0) {
						
						for (int k=0; k<50 ; k++) {
							newSearchString[k] = "";
						}
						found = 0;
						// Try look-alike letter substitutions and collect those that give hits
						for ( int i=0; i<=letters1.length-1; i++) {
							// String.replace swaps every occurrence of the letter at once, and
							// each swap starts from the original searchString, so two different
							// swaps are never combined in one candidate.
							if ( searchString.indexOf(letters1[i]) != -1) {
								String s = searchString.replace(letters1[i], letters2[i]);
								count = Util.SearchHadithDtlCnt (getBaseContext(),s,searchtrans);
								if ( count > 0 ) {
									newSearchString[found] = s + ":" + count;
									found += 1;
								}
								// A second count query runs only when a real third alternative
								// exists, so one letter can add up to two entries.
								if ( ! letters3[i].equals("*")) {
									s = searchString.replace(letters1[i], letters3[i]);
									count = Util.SearchHadithDtlCnt (getBaseContext(),s,searchtrans);
									if ( count > 0 ) {
										newSearchString[found] = s + ":" + count;
										found += 1;
									}	
								}
							}
						}
						if ( found > 0 ) {
							Toast.makeText(search.this, "தேடிய சொல் கிடைக்கவில்லை. மற்ற சொற்களை தேடுங்கள்.", Toast.LENGTH_LONG).show();
							ll = (LinearLayout) findViewById (R.id.LinearLayouSearch);
							LinearLayout.LayoutParams lparams = new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							// Each alternative gets a blank spacer TextView with id 100+j and a
							// green button labelled with the word and its hit count as a
							// superscript.
							for ( j=0; j<= (found -1); j++) {
								TextView mBlankLineView = new TextView(search.this);
								mBlankLineView.setId(100+j);
								mBlankLineView.setText(" ");
								ll.addView(mBlankLineView);
								
								Button b = new Button(search.this);
				        		b.setId(j);
				                int id = b.getId();
				                b.setBackgroundColor(0xff0a883c);
				                b.setTextColor(Color.WHITE);
				                // Splits "word:count" at the first colon; for example "abc:7"
				                // gives s1 "abc" and s2 "7".
				                String s1 = newSearchString[j].substring(0, newSearchString[j].indexOf(':'));
				                String s2 = newSearchString[j].substring(newSearchString[j].indexOf(':')+1, newSearchString[j].length());
				                b.setText(Html.fromHtml(s1 + "<sup>(" + s2 + ")</sup"));
				                ll.addView(b);
				                ((Button)findViewById(id)).setOnClickListener(new View.OnClickListener() {
				        			public void onClick(View v) {
				        				Bundle bundle = new Bundle();
				        				Intent intent = new Intent();
				        				String word = ((Button)v).getText().toString();
				        				// The rendered button text is the word followed by
				        				// "(count)", so cutting at the first '(' recovers the word
				        				// to search.
				        				word  = word.substring(0,word.indexOf('('));
				        				bundle.putString("searchString", word);
				        				// The field searchtrans is read when the button is
				        				// clicked, not when it was created.
				        				bundle.putInt("searchtrans", searchtrans);
					        			intent.setClass(search.this, searchResult.class);
					        			intent.putExtras(bundle);
					        			startActivity(intent);
				        			}
				        		});
							}
						} else {
							Toast.makeText(search.this, "தேடிய சொல் கிடைக்கவில்லை. மற்ற தமிழாக்கங்களில் தேடுங்கள்.", Toast.LENGTH_LONG).show();
							// Counts the same, unmodified word only in the translation that is not
							// selected; a hit adds a label naming the collection and a button
							// whose id is that translation number.
							for (int i = 1; i <= 2; i++ ) {
								if ( searchtrans != i ) {
									count = Util.SearchHadithDtlCnt (getBaseContext(),searchString,i);
									if (count > 0){
										TextView mBlankLineView = new TextView(search.this);
										mBlankLineView.setId(100+i);
										if ( i == 1 ) {
											mBlankLineView.setText("ஸஹீஹ் புகாரி");
										}
										if ( i == 2 ) {
											mBlankLineView.setText("ஸஹீஹ் முஸ்லிம்");
										}
										ll.addView(mBlankLineView);
										Button b = new Button(search.this);
										b.setId(i);
										int id = b.getId();
										b.setText(Html.fromHtml(searchString + "<sup>(" + count + ")</sup"));
										b.setBackgroundColor(0xff0a883c);
										b.setTextColor(Color.WHITE);
										ll.addView(b);
										((Button)findViewById(id)).setOnClickListener(new View.OnClickListener() {
											public void onClick(View v) {
												Bundle bundle = new Bundle();
												Intent intent = new Intent();
												String word = ((Button)v).getText().toString();
												word  = word.substring(0,word.indexOf('('));
												bundle.putString("searchString", word);
												// the button id holds the translation number
												int did = v.getId();						        			
												bundle.putInt("searchtrans", did );
												intent.setClass(search.this, searchResult.class);
												intent.putExtras(bundle);
												startActivity(intent);
											}
										});	
									}
								}
							}
						}
						// After either kind of alternative list is built, the soft keyboard is
						// hidden so it does not cover the buttons.
						View view = search.this.getCurrentFocus();
		    			 InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		    			 imm.hideSoftInputFromWindow(view.getWindowToken(), 0);					
					} else {
						// Direct hit: the normalised word and selected translation go to
						// searchResult under the keys "searchString" and "searchtrans".
						Bundle bundle = new Bundle();
						Intent intent = new Intent();
			        	bundle.putString("searchString", searchString);
			        	bundle.putInt("searchtrans", searchtrans );
						intent.setClass(search.this, searchResult.class);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				}
			}
		});
	}
	
	/**
	 * Any tap on a translation radio button first clears the shown alternatives, since they were
	 * counted for the previous translation; an unchecked view leaves searchtrans unchanged.
	 */
	public void onRadioTransClicked(View view) {
	    // Is the button now checked?
	    boolean checked = ((RadioButton) view).isChecked();
	    ll = (LinearLayout) findViewById (R.id.LinearLayouSearch);
		ll.removeAllViews();
		   
	    // Check which radio button was clicked
	    switch(view.getId()) {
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
	    // commit writes synchronously, so the choice is saved before this method returns and is
	    // what onCreate reads on the next start.
	    editor.commit();
	}
	 
	/**
	 * Up/Home closes this screen with finish(); every other item also returns true, marking it
	 * handled.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    // Respond to the action bar's Up/Home button
	    case android.R.id.home:
	        finish();
	        return true;
	    }
	    return true;
	}
}
