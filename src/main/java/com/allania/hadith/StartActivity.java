/*
 * Shows the app's start screen as a list of section titles and opens a different activity for each
 * tapped row. onCreate sets a custom action-bar title, loads the shared font, fills the list
 * through an ArrayAdapter whose rows are styled by hand, and colors the list and its container
 * through Util. onResume applies those colors again, and onListItemClick maps each row position to
 * a target activity.
 */
package com.allania.hadith;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class StartActivity extends ListActivity 
{

	
	private LayoutInflater mInflater;
	String[] mTitles;
	ListView lv;
	Typeface tftm;
	public static final String PREFS_NAME = "MyPrefsFile";
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Loaded once and reused by the action-bar title and by every list row in getView.
		tftm = Util.fontFace(getBaseContext());
		
	
		
		// Showing the custom view and hiding the stock title means only the inflated
		// suraactionbartitle view appears in the bar.
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayShowTitleEnabled(false); 
		
		getActionBar().setDisplayHomeAsUpEnabled(false);
		LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v1 = li.inflate(R.layout.suraactionbartitle, null);
        // Unicode Tamil title on newer devices
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
        	
        	((TextView)v1.findViewById(R.id.title)).setText("\u0bb8\u0bb9\u0bc0\u0bb9\u0bcd \u0baa\u0bc1\u0b95\u0bbe\u0bb0\u0bbf, \u0bae\u0bc1\u0bb8\u0bcd\u0bb2\u0bbf\u0bae\u0bcd");
        else
        	((TextView)v1.findViewById(R.id.title)).setText("]`P`; Gfhhp> K];ypk;");
        
        
       
       ((TextView)v1.findViewById(R.id.title)).setTypeface(tftm);
       ((TextView)v1.findViewById(R.id.title)).setTextSize(18);
       getActionBar().setCustomView(v1);
		
		setContentView(R.layout.activity_start);
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Uses the same SDK test as the action-bar title, so the list and the title choose from
		// the same pair of text sources.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
			mTitles = getResources().getStringArray(R.array.UnicodeTitles);
		else
			mTitles = getResources().getStringArray(R.array.Titles);
		
	    
		 setListAdapter(new ArrayAdapter<String>(
				this, 
				R.layout.startactivity_list_item, 
				mTitles) 
		 {
			// A recycled convertView is reused and a new row is inflated only when it is null.
			// Each row is then restyled with the shared font, size 24, padding, and a text color
			// from Util.darkmode.
			public View getView(int position, View convertView, ViewGroup parent) 
			{
			  
			    if(convertView == null)
			    {
			      convertView = mInflater.inflate(R.layout.startactivity_list_item, null);
			    }
			    TextView t1 = (TextView)convertView.findViewById(android.R.id.text1);
			    t1.setText(getItem(position));
			    t1.setTypeface(tftm);
			    t1.setTextSize(24);
			    	
			    t1.setTextColor(Color.BLACK);
			    t1.setPadding(10, 5, 10, 5);
			    	
			    t1.setTextColor(Util.darkmode(getContext()));
			   
			    return convertView;
			  
			}
		});
	    
		
		
       lv = getListView();

		    	    // The divider fades from transparent at both ends to blue in the middle and is
		    	    // drawn 1 pixel high.
		    	    int[] colors = new int[] 
		    	    { 	 
		    	        Color.TRANSPARENT,
		    	        Color.BLUE,
		    	        Color.TRANSPARENT 
		    	    };

		    	    GradientDrawable gradientDrawable = 
		    	       new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);

		    	  
		    lv.setDivider(gradientDrawable);
		    lv.setDividerHeight(1);
		    // The same colors are set again in onResume.
		    lv.setBackgroundColor(Util.darkmodeforView(getBaseContext()));
		    RelativeLayout rlayout = (RelativeLayout) this.findViewById(R.id.rlayout01);
		    rlayout.setBackgroundColor(Util.darkmodeforView(getBaseContext()));
		    
		    
		    	
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		
		MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.startactivitymenu, menu);
     
        return true;
	}
	
	 @Override
	    public boolean onOptionsItemSelected(MenuItem item) 
	    {
	        // Returns true for every item, but only the settings item opens the about screen.
	        if(item.getItemId() == R.id.menu_settings)
	        {
	        	startActivity(new Intent(this, about.class));
	        }
	        return true;
	    }
	 
	 
	 @Override
	 public void onListItemClick(ListView l, View v, int position, long id) {
		   
		   // Positions start at zero, so adding 1 gives ids 1 to 4. For example, the third row has
		   // position 2, which gives id 3 and opens search. A position of 4 or more matches no
		   // branch, so nothing opens.
		   int menuid = position + 1;
		  
		   if(menuid == 1)
		   {
			   startActivity(new Intent(this, MainActivity.class));
			   
		   }
		   
		   if(menuid == 2)
		   {
			   startActivity(new Intent(this, MuslimMainActivity.class));   
		   }
		   if(menuid == 3)
		   {
			   
			   // On versions before JELLY_BEAN, searchSecond opens instead of search.
			   if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			   {
			   startActivity(new Intent(this, search.class));
			   }
			   else
			   {
				   startActivity(new Intent(this, searchSecond.class)); 
				   
			   }
		   }
		   
		   if(menuid == 4)
		   {
			   
			   startActivity(new Intent(this, Favourite.class)); 
		   }
		  
		   
		   
		   
		 }


	@Override
	public void onResume() {
		
		super.onResume();
	    // Reads the colors again whenever the screen returns, so a change in what Util reports
	    // shows up without recreating the activity. invalidateViews redraws the rows so getView
	    // applies the text color again.
	    lv.setBackgroundColor(Util.darkmodeforView(getBaseContext()));
	    RelativeLayout rlayout = (RelativeLayout) this.findViewById(R.id.rlayout01);
	    rlayout.setBackgroundColor(Util.darkmodeforView(getBaseContext()));
	    lv.invalidateViews();
	}
	
}
