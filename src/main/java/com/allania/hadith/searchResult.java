/*
 * Runs a text search over one of two hadith collections and shows the matches ten at a time in a
 * list, with the search term highlighted. The collection comes from the launching intent's
 * searchtrans extra: 1 selects the first collection, and any other value selects the second.
 * onCreate counts the matches and works out the page count, then starts DownloadFileAsync. That
 * task loads the page beginning at startRec into mHadith and refreshes HadithAdapter. The
 * next/previous action items change currpage and startRec together and reload, and the long-press
 * menu bookmarks, shares, copies or marks a favourite for the pressed hadith.
 */
package com.allania.hadith;

import android.app.ListActivity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class searchResult extends ListActivity{
	Menu actionmenu;
	int surano;
	int payah;
	String searchString;
	int dispayah;
	int cnt;
	int ayahno;
	ProgressBar progressbar;
	ImageView buttonPrev;
	ImageView buttonNext;
	Typeface tfm,tft,tfa;
	/**
	 * Holds only the current page of results, never the full result set; the background task
	 * replaces the whole list on each page load, and list positions index into it.
	 */
	private ArrayList<Hadith> mHadith = new ArrayList<Hadith>();
	HadithAdapter mAdapter;
    private LayoutInflater mInflater;
    public static final String PREFS_NAME = "MyPrefsFile";
    /**
     * Zero-based offset of the first hadith on the current page; it always equals (currpage - 1) *
     * limit, e.g. page 3 starts at record 20.
     */
    int startRec;
    int limit=10;
    String BookName;
    /**
     * Selects the collection for the search, the bookmark key, the favourite flag, the titles and
     * the share text: 1 means the first collection, and every other value takes the
     * second-collection branches.
     */
    int searchtrans;
    /**
     * Term used only for highlighting in getView; the database query always receives the
     * unconverted searchString.
     */
    String msearchString;
    int currpage;
    int totalpage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		Bundle extras = getIntent().getExtras();
	    // The launching intent must carry extras, because getExtras() is dereferenced here without
	    // a check.
	    searchString=extras.getString("searchString");
	    searchtrans=extras.getInt("searchtrans");
		if(searchtrans==1)
		{
		Toast toast=Toast.makeText(this,"ஸஹீஹ் புகாரி", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		}
	    if(searchtrans==2)
	    {	
	   Toast toast=Toast.makeText(this,"ஸஹீஹ் முஸ்லிம்", Toast.LENGTH_LONG);
	   toast.setGravity(Gravity.CENTER, 0, 0);
	   toast.show();
	    }
		tfm=Util.fontFace(getBaseContext());
	    
		setContentView(R.layout.searchresult);		
		// On SDK 19 and below, the highlight term is passed through uniconvert.UnicodeToMeezan
		// before it is matched against the displayed text.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
			msearchString=searchString;
		else
			msearchString=uniconvert.UnicodeToMeezan(searchString);
		cnt=Util.SearchHadithDtlCnt(getBaseContext(), searchString, searchtrans);
		// Computes pages of limit records each: 23 matches gives 23/10 = 2 plus 1 for the
		// remainder, so 3 pages; 20 gives exactly 2; any count under 10, zero included, is forced
		// to 1 page.
		totalpage=cnt/limit;
		if(cnt<10)
		{
			totalpage=1;
		}
		if(cnt>10 && cnt%limit>0)
		{
			totalpage++;
		}
		currpage=1;
		startRec=0;
		mAdapter = new HadithAdapter(this);
		setListAdapter(mAdapter); 
		// Long-pressing a row opens the hadithmenu context menu handled by onContextItemSelected.
		registerForContextMenu(getListView());
		// Must run after setContentView because it writes into the pagetext view of this layout.
		setTitle();
		progressbar=(ProgressBar)findViewById(R.id.progressBar1);
		progressbar.setVisibility(View.GONE);
		getListView().setSelection(ayahno);
		ListView lv=getListView();
		// Draws a 1-pixel divider that fades from transparent to blue and back to transparent
		// across the row.
		int[] colors = {Color.TRANSPARENT, Color.BLUE, Color.TRANSPARENT};
		GradientDrawable gd=new GradientDrawable(Orientation.RIGHT_LEFT, colors);
		lv.setDivider(gd); 
		lv.setDividerHeight(1); 
		lv.setBackgroundColor(Util.darkmodeforView(getBaseContext()));
		// Loads the first page with startRec 0; until this task finishes, the list is empty.
		new DownloadFileAsync().execute();
	}
			
		
	    @Override
		public boolean onCreateOptionsMenu(Menu menu) {
			  MenuInflater inflater = getMenuInflater();
	            inflater.inflate(R.menu.hadithactionmenu, menu);       
	            // Kept so that enabledisable can later show or hide the paging items outside this
	            // callback.
	            actionmenu=menu;
	            // With a single page both checks pass, so the previous and next items are both
	            // hidden.
	            if(currpage==1)
				{
					MenuItem item = menu.findItem(R.id.menu_prev);  
					item.setEnabled(false);
					item.setVisible(false);
				}
				if(currpage==totalpage)
				{
					MenuItem item = actionmenu.findItem(R.id.menu_next);  
					item.setEnabled(false);
					item.setVisible(false);
				}
	            
	          
	            return true;
			

		}
	    
		
		@Override
		public void onCreateContextMenu(ContextMenu menu, View v,
		        ContextMenuInfo menuInfo) {
		    super.onCreateContextMenu(menu, v, menuInfo);
				    MenuInflater inflater = getMenuInflater();
				    inflater.inflate(R.menu.hadithmenu, menu);
				    menu.setHeaderTitle("Action");	
				    menu.findItem(R.id.Copy).setVisible(true);
				    menu.findItem(R.id.Share).setVisible(true);
				  
		   
		}
		@Override
	    public boolean onOptionsItemSelected(MenuItem item){ 
			switch (item.getItemId()) {
            case R.id.menu_next: {
            	// currpage and startRec must move together, because the title shows currpage while
            	// the query uses startRec.
            	currpage++;
                startRec=startRec+limit;
                // This path is reachable only through a menu item, so actionmenu is already set
                // when enabledisable reads it.
                enabledisable();
                new DownloadFileAsync().execute();
                break;
            }
            case R.id.menu_prev: {
            	currpage--;
                startRec=startRec-limit;
                enabledisable(); 
                new DownloadFileAsync().execute();
                break;
            }
           
            case android.R.id.home:
            {
            	finish();
            	break;
            }
            }
            return true;
        }

	
		
		@Override
		public boolean onContextItemSelected(MenuItem item) {
		  	// info.position is a row in the current page, so the position maps directly onto
		  	// mHadith.
		  	AdapterContextMenuInfo info = (AdapterContextMenuInfo) item.getMenuInfo();
		  	Hadith obj = mHadith.get(info.position);

		    switch (item.getItemId()) {

		    case R.id.BookMark:
		    	// Each collection keeps a single bookmark under its own key, and a new bookmark
		    	// overwrites the previous one for that collection.
		    	SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
		    	if(searchtrans==1)
		    	{
		    		editor.putInt("hadithno",obj.getHadithno());
		    		editor.commit();
		    	}
		    	else
		    	{
		    		editor.putInt("muslimhadithno",obj.getHadithno());
		    		editor.commit();
		    	}
		    	
		       Toast toast=Toast.makeText(this,"பதிவு செய்யப் பட்டுவிட்டது", Toast.LENGTH_LONG);
			    toast.setGravity(Gravity.CENTER, 0, 0);
			    toast.show();
		      return true;
		    case R.id.Share:
		    	 Intent i=new Intent(Intent.ACTION_SEND);  
		          i.putExtra(Intent.EXTRA_SUBJECT,"நபிமொழி அறிவோம்");
		          String tmp2;
					    // The shared text is the hadith content, the collection label with the
					    // serial number, then the chapter number and name; on SDK 19 and below,
					    // the content and chapter name pass through MeezanToUnicode first.
					    if(searchtrans==1)
					    {
					    	BookName=Util.BookName(getBaseContext(),obj.getBook());
					    	if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
							tmp2=obj.getContent()+"\nஸஹீஹ் புகாரி : "+obj.getTxtSno()+"\nஅத்தியாயம் : "+obj.getBook()+". "+BookName;
		
							else
							tmp2=uniconvert.MeezanToUnicode(obj.getContent())+"\nஸஹீஹ் புகாரி : "+obj.getTxtSno()+"\nஅத்தியாயம் : "+obj.getBook()+". "+uniconvert.MeezanToUnicode(BookName);
					    }
					    else
					    {
					    	BookName=Util.MuslimBookName(getBaseContext(),obj.getBook());
					    	if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
							tmp2=obj.getContent()+"\nஸஹீஹ் முஸ்லிம் : "+obj.getTxtSno()+"\nஅத்தியாயம் : "+obj.getBook()+". "+BookName;
					    	else
							tmp2=uniconvert.MeezanToUnicode(obj.getContent())+"\nஸஹீஹ் முஸ்லிம் : "+obj.getTxtSno()+"\nஅத்தியாயம் : "+obj.getBook()+". "+uniconvert.MeezanToUnicode(BookName);
					    	
					    }
					    i.putExtra(Intent.EXTRA_TEXT, tmp2);
		          i.putExtra(Intent.EXTRA_TITLE,"நபிமொழி அறிவோம்"); 
		              i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		              i.setType("text/plain");
		              startActivity(Intent.createChooser(i, "Share with"));
		          return(true);
		    case R.id.Copy:
		    	setCopy(obj);
			    return true;
		    case R.id.Favourite:
		    	if(searchtrans==1)
				{
		    	// The last argument tells Util.UpdateDtl which collection the hadith number
		    	// belongs to, 1 or 2, matching searchtrans.
		    	Util.UpdateDtl(getBaseContext(), obj.getHadithno(), 1,1);
				}
		    	else
		    	{
		    	Util.UpdateDtl(getBaseContext(), obj.getHadithno(), 1,2);
		    	}
		       toast=Toast.makeText(this,"பிடித்தவையில் சேர்க்கப்பட்டது", Toast.LENGTH_LONG);
			    toast.setGravity(Gravity.CENTER, 0, 0);
			    toast.show();
		      return true;
		
		   
		    default:
		      return super.onContextItemSelected(item);
		    }
		  
		}
		  /**
		   * Places the same text that the share action builds on the clipboard, labelled "Hadith",
		   * then confirms with a toast.
		   */
		  public void setCopy(Hadith obj)
		  {
		  	ClipboardManager myClipboard;
		  	String  tmp1;
		  	myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		    if(searchtrans==1)
		    {
		    	BookName=Util.BookName(getBaseContext(),obj.getBook());
		    	if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
				tmp1=obj.getContent()+"\nஸஹீஹ் புகாரி : "+obj.getTxtSno()+"\nஅத்தியாயம் : "+obj.getBook()+". "+BookName;
	
				else
				tmp1=uniconvert.MeezanToUnicode(obj.getContent())+"\nஸஹீஹ் புகாரி : "+obj.getTxtSno()+"\nஅத்தியாயம் : "+obj.getBook()+". "+uniconvert.MeezanToUnicode(BookName);
		    }
		    else
		    {
		    	BookName=Util.MuslimBookName(getBaseContext(),obj.getBook());
		    	if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
				tmp1=obj.getContent()+"\nஸஹீஹ் முஸ்லிம் : "+obj.getTxtSno()+"\nஅத்தியாயம் : "+obj.getBook()+". "+BookName;
		    	else
				tmp1=uniconvert.MeezanToUnicode(obj.getContent())+"\nஸஹீஹ் முஸ்லிம் : "+obj.getTxtSno()+"\nஅத்தியாயம் : "+obj.getBook()+". "+uniconvert.MeezanToUnicode(BookName);
		    	
		    }
			ClipData myClip;
	 		  myClip = ClipData.newPlainText("Hadith", tmp1);
	 		  myClipboard.setPrimaryClip(myClip);
	 		 Toast toast = Toast.makeText(this,"Copied", Toast.LENGTH_LONG);
	 		toast.setGravity(Gravity.CENTER, 0, 0);
	 		toast.show();


		  }
		  
		  public void enabledisable()
			{
				// Hides the previous item on page 1 and the next item on the last page, shows them
				// otherwise, then rewrites the page counter through setTitle.
				if(currpage==1)
				{
					MenuItem item = actionmenu.findItem(R.id.menu_prev);  
					item.setEnabled(false);
					item.setVisible(false);
				}
				else
				{
					MenuItem item = actionmenu.findItem(R.id.menu_prev);  
					item.setEnabled(true);
					item.setVisible(true);
				}
				if(currpage==totalpage)
				{
					MenuItem item = actionmenu.findItem(R.id.menu_next);  
					item.setEnabled(false);
					item.setVisible(false);
				}
				else
				{
					MenuItem item = actionmenu.findItem(R.id.menu_next);  
					item.setEnabled(true);
					item.setVisible(true);
				}
				setTitle();
			}
		  /**
		   * Swaps the action bar title for a custom inflated view carrying the collection name,
		   * with the up arrow enabled, and also updates the "Found" page counter below it.
		   */
		  public void setTitle()
			{
				getActionBar().setDisplayShowCustomEnabled(true);
			    getActionBar().setDisplayShowTitleEnabled(false);
		        getActionBar().setDisplayHomeAsUpEnabled(true);

			    LayoutInflater inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			    View v = inflator.inflate(R.layout.suraactionbartitle, null);
		        if(searchtrans==1)
		        {
		        	((TextView)v.findViewById(R.id.title)).setText("ஸஹீஹ் புகாரி");
		        }
		        else
		        {
		        	((TextView)v.findViewById(R.id.title)).setText("ஸஹீஹ் முஸ்லிம்");
		        }
		        ((TextView)v.findViewById(R.id.title)).setTypeface(tfm);
				getActionBar().setCustomView(v);
				((TextView)v.findViewById(R.id.title)).setTextSize(18);
				TextView txtCnt=(TextView) findViewById(R.id.pagetext);
				// Example: 23 matches on the second page reads "Found : 23. Showing Page 2 of 3".
				txtCnt.setText("Found : "+cnt+". Showing Page "+currpage+" of "+totalpage);
				
				
				
			}
	
	  @Override
		public void onListItemClick(ListView l, View v, int position, long id) {
		Toast toast=Toast.makeText(this,"Press and hold on to the Hadith for more Options.", Toast.LENGTH_SHORT);
		toast.show();
		}
	
		public class HadithAdapter extends BaseAdapter {
	        /** Remember our context so we can use it when constructing views. */
	        private Context mContext;
	        private LayoutInflater mInflater;

	        public HadithAdapter(Context context) {
	            mContext = context;
	            mInflater = LayoutInflater.from(context);
	        }

	        /**
	         * Counts only the rows of the current page, which is at most limit.
	         */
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
	        	if (convertView == null) {
	        		convertView = mInflater.inflate(R.layout.list_hadith_search_dtl, null);
	            }
	        	Hadith obj=mHadith.get(position);
			     TextView txtHadith=(TextView) convertView.findViewById(R.id.txtHadith);
		         // The highlight offsets are found in the same serial-plus-content string, so they
		         // line up with the spannable, and a match can also fall inside the serial prefix.
		         Spannable spannable=new SpannableStringBuilder(obj.getTxtSno()+obj.getContent());
		         final String text = obj.getTxtSno()+obj.getContent();
		         int index = 0;
		         // Highlight every occurrence of the search text
		         try {
		                // Scans from the end of each match, so overlapping occurrences are not
		                // highlighted twice; each hit gets a yellow background and black text over
		                // the span [index, index + length).
		                while ((index = text.indexOf(msearchString, index)) != -1) {
		                         spannable.setSpan(new BackgroundColorSpan(Color.YELLOW), index,
		                              index + msearchString.length(),
		                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		                         spannable.setSpan(new ForegroundColorSpan(Color.BLACK), index,
		                                 index + msearchString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		                         index += msearchString.length();
		                }
		         }
		         catch(Exception ex)
		         {
		        	 
		         }
			     txtHadith.setTextColor(Color.BLACK);
			     txtHadith.setGravity(Gravity.LEFT);
			     txtHadith.setText(spannable);
			     txtHadith.setTypeface(tfm);
			     txtHadith.setTextSize(Util.TamilFontSize(getBaseContext()));
			     txtHadith.setPadding(10, 5, 10, 5);
			     // This call replaces the black colour set a few lines above with the colour from
			     // the dark-mode setting.
			     txtHadith.setTextColor(Util.darkmode(mContext));
			     TextView txtBookNo=(TextView) convertView.findViewById(R.id.txtBook);
			     txtBookNo.setTextColor(0xFF808080);
			     txtBookNo.setGravity(Gravity.CENTER);
			     txtBookNo.setPadding(10, 5, 10, 5);
			     txtBookNo.setText("Book No.: "+obj.getBook());
			     // The book line uses a font 6 units smaller than the hadith text.
			     txtBookNo.setTextSize(Util.TamilFontSize(getBaseContext())-6);
			     return convertView;
	        }

	  
	        public void clear() {
                mHadith.clear();
                this.notifyDataSetChanged();
        }
            
		public void refresh()
		{
			this.notifyDataSetChanged();
			// Scrolls back to the top so that a newly loaded page is shown from its first hadith.
			getListView().setSelection(0);
		}
		
		
		 
		}
		/**
		 * Shows the progress bar, runs the paged query off the UI thread, then refreshes the
		 * adapter on the UI thread; each page change starts a new instance.
		 */
		class DownloadFileAsync extends AsyncTask<String, String, String> {
		    // The page that the worker thread loads; the list takes it on the UI thread.
		    ArrayList<Hadith> rows = mHadith;

		    @Override
		    protected void onPreExecute() {
		        super.onPreExecute();   
		        progressbar.setVisibility(View.VISIBLE);
		 
		    }

		    @Override
		    protected String doInBackground(String... aurl) {
		         try {
		        	 // Fetches up to limit records starting at startRec; if the query throws, the
		        	 // message is printed and mHadith keeps the previous page.
		        	 rows =Util.SearchHadithDtl(getBaseContext(), searchString,startRec,limit,searchtrans);
		         }
		         catch (Exception e) {
		             System.out.println(e.getMessage());

		         }
		         return null;
		    }
		    @Override
		    protected void onProgressUpdate(String... progress) {
		   
		    }

		    @Override
		    protected void onPostExecute(String unused) {
		    	mHadith = rows;
		    	mAdapter.refresh();
		    	// Sets the bar to INVISIBLE rather than GONE as in onCreate, so it keeps its space
		    	// in the layout after the first load.
		    	progressbar.setVisibility(View.INVISIBLE);

		    }
		}
			
	}
