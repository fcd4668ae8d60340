/*
 * Settings screen that reads two flags and two font sizes from a private preference file, shows
 * previews at the stored sizes, and writes each change back as soon as the user makes it. The seek
 * bars send their changes to onProgressChanged, which keeps sizes at 10 or above and saves them.
 * The two switches call setSwitch, which saves both flags together. The remaining views start an
 * email, web or store intent and then close the screen.
 */
package com.allania.hadith;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

/**
 * The activity is its own listener for both seek bars, so onProgressChanged tells the two bars
 * apart by view id.
 */
public class about extends Activity implements SeekBar.OnSeekBarChangeListener {
	Typeface tamilTypeface = null,arabicTypeface = null;
	SeekBar mSeekBar,mSeekBarArabic;
	/**
	 * These hold the stored sizes, which are used both as seek bar progress and as text sizes in
	 * scaled pixels.
	 */
	Integer tamil_font_size,arabic_font_size;
	TextView mProgressText,mProgressTextArabic;	
	 Switch darkModeSwitch ,arabic_switch;
	 Boolean b_darkmode_switch, b_arabic_switch;	
	 /**
	  * This is the name of the preference file used for every read and write on this screen.
	  */
	 public static final String PREFS_NAME = "MyPrefsFile";		
    @Override
public void onCreate(Bundle savedInstanceState) {
                	super.onCreate(savedInstanceState);
          			setContentView(R.layout.listabout);
          		    setTitle("Settings");
          		    tamilTypeface = Util.fontFace(getBaseContext());
          		    getActionBar().setDisplayHomeAsUpEnabled(true);
          		   arabicTypeface= Typeface.createFromAsset(getAssets(),
        	              "font/PDMS_Saleem_QuranFont.ttf");
          		 // If a key is missing, its default is used: dark mode off, Arabic on, Tamil size
          		 // 20 and Arabic size 28.
          		 SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);                  		 
                    	b_darkmode_switch = settings.getBoolean("darkmode",false);   
                    	b_arabic_switch = settings.getBoolean("arabic_switch",true);
                    	tamil_font_size = settings.getInt("tamil_font_size",20);
                    	arabic_font_size = settings.getInt("arabic_font_size",28);                    	
      	  			    mSeekBar = (SeekBar)findViewById(R.id.seek);
      	  			   mSeekBar.setOnSeekBarChangeListener(this);
      	  			mProgressText = (TextView)findViewById(R.id.progress);
      	  			mProgressTextArabic = (TextView)findViewById(R.id.progressArabic);
      	  			mSeekBarArabic = (SeekBar)findViewById(R.id.seekArabic);
      	  			    darkModeSwitch = (Switch) findViewById(R.id.darkModeSwitch);
      	  			    arabic_switch = (Switch) findViewById(R.id.arabic_switch);
      	                mProgressText.setTypeface(tamilTypeface);    
          		        mProgressText.setGravity(Gravity.CENTER);
          			    mProgressText.setTextColor(Color.BLACK);
          			    mProgressText.setTextSize(tamil_font_size);
          				// The Tamil listener is already attached at this point, so a change in
          				// progress here can reach onProgressChanged, which then saves the same
          				// size back.
          				mSeekBar.setProgress(tamil_font_size);          			
          				mProgressTextArabic.setTypeface(arabicTypeface);
          				mProgressTextArabic.setGravity(Gravity.CENTER);
          				mProgressTextArabic.setTextColor(Color.rgb(128, 0, 128));
          				mProgressTextArabic.setTextSize(arabic_font_size);    				
          				// The Arabic bar gets its listener only after this call, so setting the
          				// stored value here does not trigger a save.
          				mSeekBarArabic.setProgress(arabic_font_size);
  					  	 mSeekBarArabic = (SeekBar)findViewById(R.id.seekArabic);
  	  			   mSeekBarArabic.setOnSeekBarChangeListener(this);
  	  	mProgressTextArabic = (TextView)findViewById(R.id.progressArabic);
  	// This sets the sample text that is sized by the Arabic seek bar.
  	mProgressTextArabic.setText("   \u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650");
  					  	
          					  // The switches are set before their listeners are attached, so
          					  // restoring the saved state does not cause a write.
          					  if(b_arabic_switch==true)
          					     {
          						 arabic_switch.setChecked(true);          						 
          					     }else
          					     {arabic_switch.setChecked(false);}
          					  
          					  if(b_darkmode_switch==true){
           					darkModeSwitch.setChecked(true);       					
           					  }else
           					  {darkModeSwitch.setChecked(false);}
           					
           					// Both switches call the same method, so either toggle saves the
           					// current state of both.
           					darkModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           					    	
           				  		@Override
           				  		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
           				  			setSwitch();
           				  		}
         				  	});   
           	
           					arabic_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           					    	
           				  		@Override
           				  		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
           				  			setSwitch();
           				  		}
         				  	});  
          				TextView textView2 = (TextView)findViewById(R.id.textView3);
          				
          				// The check is strictly greater than KITKAT, so KITKAT itself uses the
          				// font-encoded branch.
          				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {          					
                			// Unicode Tamil text on API level 20 and above
          					textView2.setText("\n\u0bb8\u0bb9\u0bc0\u0bb9\u0bcd \u0baa\u0bc1\u0b95\u0bbe\u0bb0\u0bbf, \u0bb8\u0bb9\u0bc0\u0bb9\u0bcd \u0bae\u0bc1\u0bb8\u0bcd\u0bb2\u0bbf\u0bae\u0bcd \n\u0ba4\u0bae\u0bbf\u0bb4\u0bbe\u0b95\u0bcd\u0b95\u0bae\u0bcd : \u0bb0\u0bb9\u0bcd\u0bae\u0ba4\u0bcd \u0b85\u0bb1\u0b95\u0bcd\u0b95\u0b9f\u0bcd\u0b9f\u0bb3\u0bc8\n");
      	        			mProgressText.setText("\u0ba4\u0bae\u0bbf\u0bb4\u0bcd");
                				} else{
                				// font-encoded Tamil text for older API levels
                					textView2.setText("\n]`P`; Gfhup> ]`P`; K];ypk; \njkpohf;fk; : u`;kj; mwf;fl;lis\n");
          							mProgressText.setText("jkpo;");	
                				}
          					// The Tamil typeface is applied in both branches, so the font-encoded
          					// text on older versions also renders through it.
          					textView2.setTypeface(tamilTypeface);
  					  	    textView2.setGravity(Gravity.CENTER);
          					textView2.setTextColor(Color.rgb(128, 0, 128));
          					textView2.setTextSize(18);
          					          					
          					TextView textView01 = (TextView)findViewById(R.id.TextView03);
          					textView01.setGravity(Gravity.CENTER);           				
          					textView01.setTextColor(Color.rgb(0, 102, 0));
          					textView01.setTextSize(20);
          					// The chooser lets the user pick an email app for a pre-addressed
          					// message, and the screen closes right after it is launched.
          					textView01.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View v) {
        	Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri
            .fromParts("mailto", "contact@app.example", null));
        	startActivity(Intent.createChooser(emailIntent,
            "Send email..."));
        	finish();
        	}
        	});
          					TextView textView02 = (TextView)findViewById(R.id.TextView05);
          					textView02.setGravity(Gravity.CENTER);           				
          					textView02.setTextColor(Color.rgb(0, 102, 0));
          					textView02.setTextSize(20);
          					// This opens the web address in any app that handles ACTION_VIEW for
          					// it, then closes the screen.
          					textView02.setOnClickListener(new View.OnClickListener() {
          				@Override
          				public void onClick(View v) {
        	            Intent i = new Intent(Intent.ACTION_VIEW);
        	   				i.setData(Uri.parse("http://www.app.example"));
        	   				startActivity(i);
        	   				finish();
        	   				
        	          	}
        	        });
          				Button Button01 = (Button)findViewById(R.id.Button01);
          				Button01.setGravity(Gravity.CENTER);           				
          				Button01.setTextColor(Color.rgb(0, 102, 0));
          				Button01.setTextSize(20);
          				// The market scheme hands this app's package id to whichever app store
          				// handles the URI.
          				Button01.setOnClickListener(new View.OnClickListener() {
                  				@Override
                  				public void onClick(View v) {
                	            Intent i = new Intent(Intent.ACTION_VIEW);
                	   				i.setData(Uri.parse("market://details?id=com.allania.hadith"));
                	   				startActivity(i);
                	   				finish();

                	          	}
                	        });
          				Button Button02 = (Button)findViewById(R.id.Button02);
          				Button02.setGravity(Gravity.CENTER);           				
          				Button02.setTextColor(Color.rgb(0, 102, 0));
          				Button02.setTextSize(18);
          				// This works like Button01 but targets a different package id on the
          				// store.
          				Button02.setOnClickListener(new View.OnClickListener() {
                  				@Override
                  				public void onClick(View v) {
                	            Intent i = new Intent(Intent.ACTION_VIEW);
                	   				i.setData(Uri.parse("market://details?id=com.allania.quran2"));
                	   				startActivity(i);
                	   				finish();

                	          	}
                	        });
          			 }
    /**
     * It reads both switches at the time of the call and writes both keys. commit() writes
     * synchronously, so the values are stored before the listener returns.
     */
    public void setSwitch(){
    	
    	SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putBoolean("darkmode", darkModeSwitch.isChecked());
    	editor.putBoolean("arabic_switch", arabic_switch.isChecked());
    	editor.commit();   	
    	}
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    	SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		SharedPreferences.Editor edit = settings.edit();
		int id = seekBar.getId();
    	switch (id) {	
		case R.id.seek:
			
			// For example, a drag to 4 sets progress to 10 and moves the bar to 10. That move
			// calls this method again with 10, which is saved. The outer call then sets and saves
			// 10 again.
			if (progress<10) {				
			 progress = 10;
			 mSeekBar.setProgress(progress);
			}
			// The raw progress value is used directly as the preview text size.
			mProgressText.setTextSize(progress);
			edit.putInt("tamil_font_size", progress);
			edit.commit();
			break;
		case R.id.seekArabic:			
			if (progress<10) {				
				 progress = 10;
				 mSeekBarArabic.setProgress(progress);
				}
			mProgressTextArabic.setTextSize(progress);
			edit.putInt("arabic_font_size", progress);
			edit.commit();
			break;
		// Events from any other seek bar are ignored, although an editor has already been opened
		// for them.
		default:
			break;
		}  	            	
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	// The home arrow enabled in onCreate closes this screen. All other items also return true,
    	// marking them as handled without any action.
    	switch (item.getItemId()) {
        case android.R.id.home:
        	  this.finish(); 
             return true;        
           		
        }
    	 return true;
    }
}
