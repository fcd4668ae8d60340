/*
 * Shows the saved favourite hadith from both collections ten at a time. Arrows in the action bar
 * page through them, and a long-press menu opens, copies, deletes or shares one entry. onCreate
 * counts the favourites through Util to get the page count, then starts a DownloadFileAsync that
 * fills mHadith with the rows for the current page. HadithAdapter draws straight from mHadith, so
 * every reload ends with mAdapter.refresh(). Paging keeps startRec equal to (currpage - 1) *
 * limit, and enabledisable then updates the arrows and the page text. An entry's type of "b" picks
 * the HadithDetail screen, Util.BookName and the Bukhari labels; any other type picks the Muslim
 * ones.
 */
package com.allania.hadith;

import android.app.ListActivity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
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

/**
 * Activity to show the list of favourite hadith, a page at a time.
 */


public class Favourite extends ListActivity {

	/**
	 * Shown while a page is loading and hidden again when the load finishes.
	 */
	ProgressBar progressbar;
	/**
	 * Rows of the page on screen. Each load replaces the whole list rather than appending to it,
	 * and both the adapter and the context menu index it by list position.
	 */
	private ArrayList<Hadith> mHadith = new ArrayList<Hadith>();
	HadithAdapter mAdapter;
	private LayoutInflater mInflater;
	int ayahno;
	/**
	 * Only tfm is assigned and used here, as the font for the title and for both text views in
	 * each row.
	 */
	Typeface tft,tfm,tfa;
	/**
	 * currpage counts from 1, and startRec is the offset of the page's first row that is passed to
	 * ReadFavourites.
	 */
	int currpage,startRec,totalpage;
	/**
	 * Rows per page, used both to work out the page count and as the size of each query.
	 */
	int limit=10;
	 String msearchString,BookName;
	 public static final String PREFS_NAME = "MyPrefsFile";
	ImageView buttonNext,buttonPrev; 
	/**
	 * Kept so that enabledisable can reach the prev and next items after the menu has been built.
	 */
	Menu actionmenu;
	String searchString;
	int surano,cnt;
	int dispayah;
	int payah;
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);		
		tfm=Util.fontFace(getBaseContext());
		setContentView(R.layout.searchresult);
		
		msearchString="a";
		
		cnt=Util.FavouriteHadithDtlCnt(getBaseContext());
		// Example: with 25 favourites, 25/10 gives 2, and the remainder of 5 raises it to 3 pages.
		// With 20 favourites it stays at 2. With 0 to 10 favourites it is forced to 1.
		totalpage=cnt/limit;		
		
		if (cnt<=10)totalpage=1;
		
	    else if (cnt%limit>0) totalpage=totalpage+1;
	    
	   
		currpage=1;
		startRec=0;
		
		mAdapter = new HadithAdapter(this);
		setListAdapter(mAdapter);
		// A long press on a row opens the favouritesmenu, which onContextItemSelected handles.
		registerForContextMenu(getListView());
		setTitle();
		progressbar=(ProgressBar)findViewById(R.id.progressBar1);
		progressbar.setVisibility(View.GONE);		
		getListView().setSelection(ayahno);
		ListView lv=getListView();
		// The row divider is a 1-pixel gradient that fades from transparent to blue and back.
		GradientDrawable grd = new GradientDrawable(Orientation.RIGHT_LEFT,new int[] {Color.TRANSPARENT,Color.BLUE,Color.TRANSPARENT});		      
	    lv.setDivider(grd);      
	    lv.setDividerHeight(1);
	    lv.setBackgroundColor(Util.darkmodeforView(getBaseContext()));
		// The first page is loaded off the UI thread, and the list stays empty until onPostExecute
		// refreshes it.
		DownloadFileAsync download = new DownloadFileAsync();
		download.execute();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.hadithactionmenu, menu);
		actionmenu=menu;
		
		
		// These are the same checks as in enabledisable, for the first page. When there is only
		// one page, both arrows are hidden.
		if (currpage==1){
			MenuItem item=actionmenu.findItem(R.id.menu_prev);
			item.setEnabled(false);
			item.setVisible(false);
		}		
		if (currpage==totalpage){
			MenuItem item=actionmenu.findItem(R.id.menu_next);
			item.setEnabled(false);
			item.setVisible(false);	
		}
		return true;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.favouritesmenu, menu);
		menu.setHeaderTitle("Action");
		menu.findItem(R.id.Copy).setVisible(true);
		menu.findItem(R.id.Share).setVisible(true);
		
		
	}
	
	
    @Override
    
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:

            // app icon in action bar clicked; close this screen
            finish();
            break;           
 
                       
        case R.id.menu_next:
			// Example: next from page 2 (startRec 10) moves to page 3 with startRec 20. Prev
			// reverses this by exactly one limit.
			currpage=currpage+1;
			startRec=(startRec+limit);
			// Runs before the load so that the arrows and the page text already show the new page
			// while the progress bar spins.
			enabledisable();
			DownloadFileAsync download1 = new DownloadFileAsync();
			download1.execute();
			break;
            
        case R.id.menu_prev:
            currpage=currpage-1;
            startRec=(startRec-limit);  
            enabledisable();
            DownloadFileAsync download = new DownloadFileAsync();
    		download.execute();
            
            break;
            
        default:  
            break;
        }

        return true;
    }

	
	@Override
	public boolean onContextItemSelected(MenuItem item) {		
		AdapterContextMenuInfo info = (AdapterContextMenuInfo) item.getMenuInfo();		
		// The adapter's positions match mHadith's indices, so the menu position selects the tapped
		// hadith on the current page.
		Hadith hadith = mHadith.get(info.position);
		switch (item.getItemId()) {
		case R.id.GoTo:
			Bundle bundle=new Bundle();	
			// Only hadithno is passed on. The target screen is chosen from the type.
			bundle.putInt("hadithno",hadith.getHadithno());
			Intent i=new Intent();	
			if(hadith.getType().equals("b")) i.setClass(this, HadithDetail.class);
			else i.setClass(this, MuslimHadithDetail.class); 
			i.putExtras(bundle);
			startActivity(i);
			return true;
			
		case R.id.Copy:
			setCopy(hadith);
			return true;
		case R.id.Delete:
			
			// Calls UpdateDtl with 0 as its second argument, and with 1 as its last argument for
			// type "b" or 2 otherwise. It then reloads the same page synchronously from startRec,
			// so the list no longer shows the removed entry.
			if(hadith.getType().equals("b")) Util.UpdateDtl(getBaseContext(),hadith.getHadithno(), 0, 1);
			else Util.UpdateDtl(getBaseContext(),hadith.getHadithno(), 0, 2);	
			Toast toast =  Toast.makeText(this, "Deleted", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			mHadith = Util.ReadFavourites(getBaseContext(), startRec, limit);
			mAdapter.refresh();
			return true;			
		case R.id.Share:
			Intent oIntent = new Intent(Intent.ACTION_SEND);
    		oIntent.putExtra(Intent.EXTRA_SUBJECT, "நபிமொழி அறிவோம்");
    		String data=null;
    		if(hadith.getType().equals("b")){
    			BookName =Util.BookName(getBaseContext(), hadith.getBook());
			
			// On API levels above 19 the stored content and book name are used as they are. On
			// older levels both go through uniconvert.MeezanToUnicode first. The text reads:
			// content, then the collection name with txtSno, then the chapter number and book
			// name.
			if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) data = hadith.getContent()+"\nஸஹீஹ் புகாரி : "+hadith.getTxtSno()+"\nஅத்தியாயம் : "+hadith.getBook()+". "+BookName;
			else data =  uniconvert.MeezanToUnicode(hadith.getContent())
					+"\nஸஹீஹ் புகாரி : "+hadith.getTxtSno()+"\nஅத்தியாயம் : "+hadith.getBook()
					+". "+uniconvert.MeezanToUnicode(BookName);			
    		}
    		else{
    			BookName =Util.MuslimBookName(getBaseContext(), hadith.getBook());
    			if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) data = hadith.getContent()+"\nஸஹீஹ் முஸ்லிம் : "+hadith.getTxtSno()+"\nஅத்தியாயம் : "+hadith.getBook()+". "+BookName;
    			else data = uniconvert.MeezanToUnicode(hadith.getContent())
        				+"\nஸஹீஹ் முஸ்லிம் : "+hadith.getTxtSno()+"\nஅத்தியாயம் : "+hadith.getBook()
        				+". "+uniconvert.MeezanToUnicode(BookName);
    		}
			oIntent.putExtra(Intent.EXTRA_TEXT, data);
			oIntent.putExtra(Intent.EXTRA_TITLE,"நபிமொழி அறிவோம்");
			oIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			oIntent.setType("text/plain");
			startActivity(Intent.createChooser(oIntent, "Share with"));
			return true;
		default:
			return super.onContextItemSelected(item);
		}
	}
	
	/**
	 * Builds the same text as Share, using the same API-level rule, and puts it on the clipboard
	 * as plain text labelled "Hadith".
	 */
	public void setCopy(Hadith hadith){
		 
			ClipboardManager clipboard =  (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip;
			 if(hadith.getType().equals("b")){
				BookName =Util.BookName(getBaseContext(), hadith.getBook());
				clip = ClipData.newPlainText("Hadith", Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT?hadith.getContent()+"\nஸஹீஹ் புகாரி : "+hadith.getTxtSno()+"\nஅத்தியாயம் : "+hadith.getBook()+". "+BookName:uniconvert.MeezanToUnicode(hadith.getContent())+"\nஸஹீஹ் புகாரி : "+hadith.getTxtSno()+"\nஅத்தியாயம் : "+hadith.getBook()+". "+uniconvert.MeezanToUnicode(BookName));
			 }
			 else{
				 	BookName =Util.MuslimBookName(getBaseContext(), hadith.getBook());
		    		clip = ClipData.newPlainText("Hadith", Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT?hadith.getContent()+"\nஸஹீஹ் முஸ்லிம் : "+hadith.getTxtSno()+"\nஅத்தியாயம் : "+hadith.getBook()+". "+BookName:uniconvert.MeezanToUnicode(hadith.getContent())+"\nஸஹீஹ் முஸ்லிம் : "+hadith.getTxtSno()+"\nஅத்தியாயம் : "+hadith.getBook()+". "+uniconvert.MeezanToUnicode(BookName));	
			 }			
			clipboard.setPrimaryClip(clip);
			Toast toast =  Toast.makeText(Favourite.this, "Copied", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();	    
		
	}
	
	
  
    
	
	/**
	 * Called after each page change. Prev is hidden only on page 1 and next only on the last page,
	 * so a single page hides both. It ends by calling setTitle to refresh the page text.
	 */
	public void enabledisable(){
		
  		
  		if (currpage==1){
			MenuItem item=actionmenu.findItem(R.id.menu_prev);
			item.setEnabled(false);
			item.setVisible(false);
		}
  		else{
  			MenuItem item=actionmenu.findItem(R.id.menu_prev);
			item.setEnabled(true);
			item.setVisible(true);
  		}
  		if (currpage==totalpage){
			MenuItem item=actionmenu.findItem(R.id.menu_next);
			item.setEnabled(false);
			item.setVisible(false);
		}
  		else{
  			MenuItem item=actionmenu.findItem(R.id.menu_next);
			item.setEnabled(true);
			item.setVisible(true);
  		}
  		setTitle();
  	}
  
    /**
     * Replaces the action bar title with a newly inflated custom view each time it runs. The title
     * text depends on the API level, as the share text does. It also writes the page summary, for
     * example "Total : 25. Showing Page 3 of 3".
     */
    public void setTitle(){
		
		
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayShowTitleEnabled(false);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		 
		 LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         View v = inflator.inflate(R.layout.suraactionbartitle, null);
         if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) ((TextView) v.findViewById(R.id.title)).setText("பிடித்தவை");
		    else ((TextView) v.findViewById(R.id.title)).setText("gpbj;jit");
		 
         ((TextView) v.findViewById(R.id.title)).setTypeface(tfm);
		 getActionBar().setCustomView(v);
		 ((TextView) v.findViewById(R.id.title)).setTextSize(18);
		 ((TextView) findViewById(R.id.pagetext)).setText("Total : "+cnt+". Showing Page "+currpage+" of "+totalpage);
		
	}
    
    
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// A tap only shows a hint, because every action is on the long-press menu.
		Toast.makeText(Favourite.this, "Press and hold on to the Hadith for more Options.", Toast.LENGTH_SHORT).show();
	}

	

	/**
	 * Reads the outer mHadith directly, so after mHadith is replaced, refresh must be called
	 * before the list shows the new rows.
	 */
	public class HadithAdapter extends BaseAdapter {

		private Context mContext;
		private LayoutInflater mInflater;

		public HadithAdapter(Context context) {
			mContext = context;
			mInflater = LayoutInflater.from(context);
		}

		/**
		 * The number of items in the list is determined by the number of
		 * hadith in our array.
		 * 
		 * @see android.widget.ListAdapter#getCount()
		 */
		public int getCount() {
			return mHadith.size();
		}

		/**
		 * Since the data comes from an array, just returning the index is
		 * sufficient to get at the data.
		 * 
		 * @see android.widget.ListAdapter#getItem(int)
		 */
		public Object getItem(int position) {
			// Returns the position rather than a Hadith, so callers fetch the entry from mHadith
			// themselves.
			return position;
		}

		/**
		 * Use the array index as a unique id.
		 * 
		 * @see android.widget.ListAdapter#getItemId(int)
		 */
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Make a view to hold each row.
		 * 
		 * @see android.widget.ListAdapter#getView(int, android.view.View,
		 *      android.view.ViewGroup)
		 */
		public View getView(int position, View convertView, ViewGroup parent) {			
			// Recycled row views are reused. Every text, colour and size is set below, so no
			// values carry over from an earlier row.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.list_hadith_search_dtl, null);
				
			}
			
			Hadith hadith = mHadith.get(position);	
			
			TextView textView = (TextView) convertView.findViewById(R.id.txtHadith);
			textView.setTextColor(Color.BLACK);
			textView.setGravity(Gravity.LEFT);
			
		    // The serial text is put directly in front of the content, with no separator.
		    textView.setText(hadith.getTxtSno()+hadith.getContent());
			textView.setTypeface(tfm);
			textView.setTextSize(Util.TamilFontSize(getBaseContext()));
			textView.setPadding(10, 5, 10, 5);
			textView.setTextColor(Util.darkmode(mContext));
			TextView txtCollection=(TextView)convertView.findViewById(R.id.txtBook);
			
			
			
			// Picks the collection label from the type and the API level. The strings for older
			// levels are used exactly as given.
			if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT){
				if(hadith.type.equals("b")) txtCollection.setText("ஸஹீஹ் புகாரி");
				else txtCollection.setText("ஸஹீஹ் முஸ்லிம்");
			}
			else{
				if(hadith.type.equals("b")) txtCollection.setText("]`P`; Gfhhp");
				else txtCollection.setText("]`P`; K];ypk;");
			}
			
			txtCollection.setTextColor(0xFF808080);
			txtCollection.setPadding(10, 5, 10, 5);
			txtCollection.setGravity(Gravity.CENTER);
			txtCollection.setTypeface(tfm);
			// The collection label is 4 units smaller than the hadith text size.
			txtCollection.setTextSize(Util.TamilFontSize(getBaseContext())-4);
			return convertView;
		}

		/**
		 * Remove the data in the array.
		 */
		public void clear() {
			mHadith.clear();
			notifyDataSetChanged();
		}

	

		/**
		 * Redraw the list and scroll back to the top.
		 */
		

		public void refresh() {
			// Also scrolls back to the top, so a new page starts at its first row.
			notifyDataSetChanged();
			getListView().setSelection(0);
		}
	}
 
	/**
	 * An AsyncTask instance runs only once, so every page change creates a new one.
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
                          // Loads limit rows starting at startRec. If this throws, the message is
                          // printed, mHadith keeps its previous rows, and onPostExecute redraws
                          // them.
                          rows = Util.ReadFavourites(getBaseContext(), startRec, limit);	
				
			} catch (Exception e) {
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
			progressbar.setVisibility(View.INVISIBLE);
		}
	}
	
}
