/*
 * Lists the book titles from Util.ReadHadithTitle(context, 0) and opens HadithDetail with a
 * starting hadith number in the "hadithno" extra. Row 0 is a header styled apart from the rest;
 * tapping it resumes at the "bHadith" position that HadithDetail saved. The other rows open the
 * hadith number stored in their entry. The action menu can jump to a typed number or to the saved
 * "hadithno" bookmark, or open the about screen.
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
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class MainActivity extends ListActivity {
    int ayahno, surano,payah, dispayah;
    HadithAdapter mAdapter;
    Typeface arabicTypeface;
    Typeface tamilTypeface,tamilMeezanTypeface;
    public static final String PREFS_NAME = "MyPrefsFile";
    
    /**
     * Row 0 is the header entry; the others are numbered titles.
     */
    private ArrayList<Hadith> mHadith = new ArrayList<Hadith>();
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       tamilMeezanTypeface=Util.fontFace(getBaseContext());
       
       getActionBar().setDisplayShowCustomEnabled(true);
       getActionBar().setDisplayShowTitleEnabled(false);
       getActionBar().setDisplayHomeAsUpEnabled(true);
       LayoutInflater inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
       View v = inflator.inflate(R.layout.suraactionbartitle, null);
       // On SDK levels above 19 the title is Tamil Unicode text; on older levels a different
       // string is shown in the same Meezan typeface.
       if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
    	   ((TextView) v.findViewById(R.id.title)).setText("ஸஹீஹ் புகாரி");
       else
       	((TextView) v.findViewById(R.id.title)).setText("]`P`; Gfhhp");
       
       ((TextView) v.findViewById(R.id.title)).setTypeface(tamilMeezanTypeface);
       ((TextView) v.findViewById(R.id.title)).setTextSize(18);
       getActionBar().setCustomView(v);
        setContentView(R.layout.hadithhead);
        mHadith=Util.ReadHadithTitle(getBaseContext(),0);
        mAdapter = new HadithAdapter(this);
        setListAdapter(mAdapter);
        ListView lv = getListView();
        int[] colors = {Color.TRANSPARENT, Color.BLUE, Color.TRANSPARENT};
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
        lv.setDivider(gd);
        lv.setDividerHeight(1);
        lv.setBackgroundColor(Util.darkmodeforView(getBaseContext()));
        RelativeLayout mainlayout=(RelativeLayout)findViewById(R.id.rlayout01);
        mainlayout.setBackgroundColor(Util.darkmodeforView(getBaseContext()));
        
      
 
    }
   
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// Inflate the menu items for use in the action bar        
    	MenuInflater inflater = getMenuInflater();        
    	inflater.inflate(R.menu.mainactivitymenu, menu);        
    	return true;    
    }
    
    @Override    
    public boolean onOptionsItemSelected(MenuItem item) {		        
    	switch (item.getItemId()) {            
    	case android.R.id.home:               
    		finish();                
    		break;
    			
    	case R.id.menu_goto:				
    		LayoutInflater factory = LayoutInflater.from(this);                
    		final View textEntryView = factory.inflate(R.layout.alert_dialog_text_entry,null);              

    		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    		builder.setTitle("ஹதீஸுக்கு செல்ல");
    		builder.setView(textEntryView);
    		
    		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {                    
    			@Override					                    
    			public void onClick(DialogInterface dialog, int which) {
    	            // The text field lives in the inflated dialog layout, so it is looked up
    	            // through textEntryView, which is captured as final.
    	            EditText et = (EditText) textEntryView.findViewById(R.id.hadithno);
    	            int insano; 
    	            
    	            Bundle b = new Bundle();
    	            // An empty field gives 0, which fails the range check below, so nothing opens
    	            // and no toast appears.
    	            if (et.getText().length()==0){
    	            	insano=0;
    	            }else {
    	            	// A number too long for an int is out of range as well.
    	            	try {
    	            		insano=Integer.parseInt(et.getText().toString());
    	            	} catch (NumberFormatException e) {
    	            		insano=Integer.MAX_VALUE;
    	            	}
    	            	// Out-of-range input only shows the toast; for example, 0 or 7600 shows
    	            	// the toast and opens nothing.
    	            	if(insano <= 0 | insano > 7563)
    	            		Toast.makeText(MainActivity.this, "Hadith No. must be from 1 to 7563.", Toast.LENGTH_SHORT).show();
    	            }
           			
    	           // Opens HadithDetail only for 1 to 7563; for example, an input of 25 starts the
    	           // detail page at hadith 25.
    	           if(insano >= 1 & insano <= 7563){
            			b.putInt("hadithno", insano);
            			Intent goDtl = new Intent();
            			goDtl.setClass(MainActivity.this, HadithDetail.class);
            			goDtl.putExtras(b);
        				startActivity(goDtl);
            			}

    					                    
    			}                
    		});                
    		builder.setIcon(R.drawable.alert_dialog_icon);                
    		builder.setNegativeButton("Cancel", null);				            
    		builder.show();					
    		break;
    	case R.id.menu_gotobookmark:
    		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);				 
    		// Reads the bookmark that HadithDetail's BookMark action stores; the default 0 means
    		// none has been saved.
    		int bookmark = settings.getInt("hadithno", 0);	
    		Bundle b = new Bundle();
   			
   			if(bookmark==0)
   	            Toast.makeText(MainActivity.this, "No Bookmark available. Press and hold on Hadith to save Bookmark.", Toast.LENGTH_LONG).show();
   			else {
   				b.putInt("hadithno", bookmark);
   				Intent goDtl = new Intent();
   				goDtl.setClass(this, HadithDetail.class);
	    			goDtl.putExtras(b);
	    			startActivity(goDtl);
   			}
    		break;    		   	
    		
    	case R.id.menu_settings:
            startActivity(new Intent(this, about.class));
            break;
    	} 
    	return true;                
    }
    
    public void onListItemClick(ListView l, View v, int position, long id) {    	
    	Hadith a;
    	Intent goDtl = new Intent(this, HadithDetail.class);
    	Bundle b = new Bundle();
    	
    	// getItemId returns the position, so id 0 is the header row, which resumes reading instead
    	// of opening a book.
    	if(id==0){
    		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);				 
    	    // Defaults to 1 when HadithDetail has never saved a resume point.
    	    int mhadith = settings.getInt("bHadith", 1);	
    		b.putInt("hadithno",mhadith);
    	    goDtl.putExtras(b);
    	}
    		
    	else
    	{     	   
    		// Other rows start the detail page at the hadith number stored in their title entry.
    		a = mHadith.get(position);				
    		b.putInt("hadithno",a.getHadithno());
    	}
    	goDtl.putExtras(b);
    	startActivity(goDtl);
    }
	  
	public class HadithAdapter extends BaseAdapter {

		private Context mContext;
		private LayoutInflater mInflater;

		public HadithAdapter(Context context){
			mContext =context;
			mInflater=LayoutInflater.from(context);
		}

		public int getCount() {		
			return mHadith.size();
		}

		public Object getItem(int position) {		
			return position;
		}

		public long getItemId(int position) {		
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = LayoutInflater.from(mContext);
				v = vi.inflate(R.layout.listview_hadithtitle, null);			
			}
			Hadith a = mHadith.get(position);
			TextView t = (TextView) v.findViewById(R.id.txtTitle);

			// The header row is centered and purple with extra padding. The other rows get their
			// serial prefix and the dark-mode text colour.
			if (position==0)
			{			
				t.setText(a.getBookname_meezan());				
				t.setTextColor( 0xFF800080);				
				t.setGravity(Gravity.CENTER);
				t.setPadding(10, 20, 10, 20);
				t.setTextSize(Util.TamilFontSize(getBaseContext()));
				t.setTypeface(tamilMeezanTypeface);
			}
			else  
			{					
				t.setText(a.getSno() + ". " + a.getBookname_meezan());
				t.setGravity(Gravity.LEFT);
				t.setTypeface(tamilMeezanTypeface);
				t.setTextSize(Util.TamilFontSize(getBaseContext()));
				t.setPadding(10, 5, 10, 5);
				t.setTextColor(Util.darkmode(mContext));
			}
			return v;
		}
		public void clear() {
			mHadith.clear();
			notifyDataSetChanged();
		}
		public void refresh(){
			
			notifyDataSetChanged();
			getListView().setSelection(0);
		}

	}
}
