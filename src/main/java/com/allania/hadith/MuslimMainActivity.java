/*
 * Opening screen for Sahih Muslim: lists book titles from Util.ReadMuslimHadithTitle and opens
 * MuslimHadithDetail at a chosen hadith number. The number travels as the "hadithno" extra. It
 * comes from a tapped book row, from the reading position saved behind the first row, from the
 * bookmark, or from a number typed into a dialog. The MyPrefsFile keys "mHadith" and
 * "muslimhadithno" are written by MuslimHadithDetail and only read here.
 */
package com.allania.hadith;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class MuslimMainActivity extends ListActivity {

	
	Typeface tftm, tft, tfa;
	int surano, ayahno;
	HadithAdapter mAdapter;
	private ArrayList<Hadith> mHadith = new ArrayList<Hadith>();
	public static final String PREFS_NAME = "MyPrefsFile";

	int dispayah, payah;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{

		super.onCreate(savedInstanceState);
		tftm = Util.fontFace(getBaseContext());

		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayShowTitleEnabled(false);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
	    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View customNav = inflater.inflate(R.layout.suraactionbartitle, null);
		
		// Versions newer than KitKat show the Tamil title text, while older versions get a
		// different literal; both are drawn with tftm.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
		((TextView)customNav.findViewById(R.id.title)).setText("ஸஹீஹ் முஸ்லிம்");
		}
		else
		{
			((TextView)customNav.findViewById(R.id.title)).setText("]`P`; K];ypk;");
		}
		((TextView)customNav.findViewById(R.id.title)).setTypeface(tftm);
		((TextView)customNav.findViewById(R.id.title)).setTextSize(18);
		
		
		getActionBar().setCustomView(customNav);

		setContentView(R.layout.hadithhead);
		
		// Loaded synchronously in onCreate. Row 0 of this list is drawn as a heading and acts as
		// the resume entry in onListItemClick.
		mHadith = Util.ReadMuslimHadithTitle(this.getBaseContext(),0);

		mAdapter = new HadithAdapter(this);

		setListAdapter(mAdapter);
		ListView listView = getListView();

		int[] colors = {Color.TRANSPARENT, Color.BLUE, Color.TRANSPARENT};

		GradientDrawable grad = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
				colors);
		listView.setDivider(grad);
		listView.setDividerHeight(1);
		listView.setBackgroundColor(Util.darkmodeforView(getBaseContext()));
		RelativeLayout rlayout = (RelativeLayout)findViewById(R.id.rlayout01);
		rlayout.setBackgroundColor(Util.darkmodeforView(getBaseContext()));
		

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.mainactivitymenu, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
		switch (item.getItemId()) {

		case R.id.menu_gotobookmark:
			final SharedPreferences settings = getSharedPreferences(
					PREFS_NAME, MODE_PRIVATE);

			// 0 is the default when nothing was bookmarked, so it doubles as the no-bookmark
			// signal.
			int i = settings.getInt("muslimhadithno", 0);
			

			if (i == 0) {
				Toast.makeText(this, "No Bookmark available. Press and hold on Hadith to save Bookmark.",
						Toast.LENGTH_LONG).show();
			} 
			else {
				Bundle IDHadith = new Bundle();
				IDHadith.putInt("hadithno", i);

				Intent myIntent = new Intent();
				myIntent.setClass(this, MuslimHadithDetail.class);
				myIntent.putExtras(IDHadith);
				startActivity(myIntent);

			}
			break;

		
		case R.id.menu_goto:
		    LayoutInflater factory = LayoutInflater.from(this);
		    final View textEntryView = factory.inflate(R.layout.muslimalert_dialog_text_entry, null);

		    final AlertDialog.Builder builder = new AlertDialog.Builder(this);

		    builder.setTitle("ஹதீஸுக்கு செல்ல");
		    builder.setView(textEntryView);
		    builder.setPositiveButton("Ok",
		    	new DialogInterface.OnClickListener() {
		    	@Override
		    	public void onClick(DialogInterface dialog, int whichButton) {

		    		// Empty input leaves HadithFrom at 0, which fails the range check below, so
		    		// the dialog closes without opening anything.
		    		EditText hadithno = (EditText)textEntryView.findViewById(R.id.hadithno);
		    		int HadithFrom = 0;

		    		Bundle IDHadithNo = new Bundle();

		    		if (hadithno.getText().length()==0)
		    		{

		    			
		    			HadithFrom=0;
		    		}

		    		else
		    		{
		    			// A number too long for an int is out of range as well.
		    			try {
		    				HadithFrom = Integer.parseInt(hadithno.getText().toString());
		    			} catch (NumberFormatException e) {
		    				HadithFrom = Integer.MAX_VALUE;
		    			}
		    			// An out-of-range number only gets a toast, and the check below keeps it
		    			// from starting the detail screen. For example, 6000 shows the toast and
		    			// opens nothing, while 25 opens the detail screen at 25.
		    			if((HadithFrom <=0) | (HadithFrom > 5771))
		    			{
		    				Toast.makeText(MuslimMainActivity.this,"Hadith No. must be from 1 to 5771.",
		    						Toast.LENGTH_SHORT).show();
		    			}

		    		}
		    		// Both bounds are tested with the non-short-circuit "&", which gives the same
		    		// result here because neither side has side effects.
		    		if ((HadithFrom >= 1) & (HadithFrom <= 5771)) {

		    			IDHadithNo.putInt("hadithno", HadithFrom);

		    			Intent myIntent = new Intent();
		    			myIntent.setClass(MuslimMainActivity.this, MuslimHadithDetail.class);

		    			myIntent.putExtras(IDHadithNo);
		    			startActivity(myIntent);
		    		}

		    	}
		    });



		    builder.setIcon(R.drawable.alert_dialog_icon);
		    builder.setNegativeButton("Cancel", null);

		    builder.show();

	   
	       break;

		case R.id.menu_settings:
			Intent settingsintent = new Intent(this, about.class);
			startActivity(settingsintent);
			break;

		case android.R.id.home:
			finish();
			break;

		}

		return true;

	}

	@Override
	public void onListItemClick(ListView parent, View v, int position, long id) {

		

		Intent myIntent = new Intent(this, MuslimHadithDetail.class);
		Bundle IDHadith = new Bundle();

		// The adapter makes id equal to position, so id 0 is the heading row. It resumes at the
		// hadith saved under "mHadith" by MuslimHadithDetail, defaulting to 1 when nothing was
		// saved.
		if (id == 0) {
			SharedPreferences LMHadith = getSharedPreferences(
					PREFS_NAME, MODE_PRIVATE);
			IDHadith.putInt("hadithno", LMHadith.getInt("mHadith", 1));
			System.out.println("from id "+ LMHadith.getInt("mHadith", 1));
			
			
			myIntent.putExtras(IDHadith);
		} else {
			// Any other row opens at the hadith number stored on that book's title row.
			Hadith hadith = mHadith.get(position);
			IDHadith.putInt("hadithno", hadith.getHadithno());

			myIntent.putExtras(IDHadith);
		}

		startActivity(myIntent);
	}

	/**
	 * Adapter over mHadith; positions double as item and id, which onListItemClick relies on when
	 * it tests id against 0.
	 */
	public class HadithAdapter extends BaseAdapter {

		public HadithAdapter(Context context) {

			mContext = context;

			mInflater = LayoutInflater.from(context);

		}

		@Override
		public int getCount() {

			return mHadith.size();

		}

		@Override
		public Object getItem(int position) {

			return position;

		}

		@Override
		public long getItemId(int position) {

			return position;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Inflates listview_hadithtitle only when the list has no recycled row to reuse.
			if (convertView == null) {

				convertView = mInflater.inflate(

				R.layout.listview_hadithtitle, null);

			}

			Hadith hadith = mHadith.get(position);

			TextView txtTitle = (TextView) convertView

			.findViewById(R.id.txtTitle);

			// The first row is styled as a centred purple heading with taller padding. The other
			// rows show their serial number and title in Util's dark-mode colour.
			if (position == 0) {

				txtTitle.setText(hadith.getBookname_meezan());
				txtTitle.setTextColor(Color.rgb(128, 0, 128));
				txtTitle.setGravity(Gravity.CENTER);
				txtTitle.setPadding(10, 20, 10, 20);
				txtTitle.setTextSize(Util.TamilFontSize(getBaseContext()));
				txtTitle.setTypeface(tftm);

				
			}

			else {

				txtTitle.setText(hadith.getSno() + ". "
						+ hadith.getBookname_meezan());
				txtTitle.setGravity(Gravity.LEFT);
				txtTitle.setTypeface(tftm);
				txtTitle.setTextSize(Util.TamilFontSize(getBaseContext()));
				txtTitle.setPadding(10, 5, 10, 5);
				

				txtTitle.setTextColor(Util.darkmode(mContext));
			
			}

			

			return convertView;

		}

		public void clear() {

			mHadith.clear();

			notifyDataSetChanged();

		}

		public void refresh() {

			notifyDataSetChanged();

			getListView().setSelection(0);

		}

		private Context mContext;

		private LayoutInflater mInflater;

	}

}
