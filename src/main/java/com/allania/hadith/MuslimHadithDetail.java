/*
 * Shows a page of Sahih Muslim hadiths starting at the number passed in the "hadithno" extra.
 * DownloadFileAsync loads the rows off the UI thread, and the inner HadithAdapter displays them.
 * The action bar pages forward or back by ten, and each step reloads the rows from Util and
 * rebuilds the title from the first hadith's book. Long-pressing a row opens a menu to favourite,
 * bookmark, copy or share it. mHadith is shared by the loader, the adapter, the menus and the
 * lifecycle callbacks, and on leaving, the first visible hadith number is written to
 * "MyPrefsFile".
 */
package com.allania.hadith;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class MuslimHadithDetail extends ListActivity {
	/**
	 * Number of the first hadith requested from Util.ReadMuslimHadithDtl; set from the intent,
	 * then moved in steps of ten by the paging menu items.
	 */
	int hadithno;
	int bookno;
	HadithAdapter mAdapter;
	/**
	 * Rows currently shown; each background load replaces the whole list, which the adapter, the
	 * context menu and the position-saving callbacks all read.
	 */
	private ArrayList<Hadith> mHadith = new ArrayList<Hadith>();
	private LayoutInflater mInflater;
	ImageView buttonPrev, buttonNext;

	ProgressBar progressbar;
	/**
	 * Kept from onCreateOptionsMenu so enabledisable can later show or hide the paging items.
	 */
	Menu actionmenu;
	/**
	 * Only tftm is assigned; it is the typeface for every text view the adapter fills and for the
	 * action bar title.
	 */
	Typeface tftm, tft, tfa;
	ListView lv;
	String BookName;
    /**
     * Preferences file shared with MuslimMainActivity, which reads the "mHadith" and
     * "muslimhadithno" keys written here.
     */
    public static final String PREFS_NAME = "MyPrefsFile";
	

	/** Called when the activity is first created. */
	@Override
		protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayShowCustomEnabled(true);

		
		getActionBar().setDisplayShowTitleEnabled(false);

		getActionBar().setDisplayHomeAsUpEnabled(true);

		tftm = Util.fontFace(getBaseContext());

		// The caller must supply the "hadithno" int extra; both launch paths in MuslimMainActivity
		// do.
		hadithno = getIntent().getExtras().getInt("hadithno");

		setContentView(R.layout.hadith);

		mAdapter = new HadithAdapter(this);

		setListAdapter(mAdapter);

		// Long-pressing a row now opens the menu built in onCreateContextMenu and handled in
		// onContextItemSelected.
		registerForContextMenu(getListView());
		

		progressbar = (ProgressBar) findViewById(R.id.progressBar1);
		// Stays hidden until the loader's onPreExecute shows it.
		progressbar.setVisibility(View.GONE);
		lv = getListView();
		
		// Transparent at both ends with opaque blue in the middle, so the one-pixel divider fades
		// toward the edges.
		int[] colors = {Color.TRANSPARENT, Color.BLUE, Color.TRANSPARENT};

		GradientDrawable grad = new GradientDrawable(
		                                GradientDrawable.Orientation.RIGHT_LEFT, colors);
		lv.setDivider(grad);
		lv.setDividerHeight(1);
		
	
		lv.setBackgroundColor(Util.darkmodeforView(getBaseContext()));
	    RelativeLayout rlayout = (RelativeLayout)findViewById(R.id.rlayout01);
		rlayout.setBackgroundColor(Util.darkmodeforView(getBaseContext()));
		// First load; until onPostExecute runs, the list is empty and the action bar has no custom
		// title.
		new DownloadFileAsync().execute();

	}

	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {

		MenuInflater inflater = getMenuInflater();

		inflater.inflate(R.menu.hadithactionmenu, menu);

		this.actionmenu = menu;

		// Hides the previous item when the page starts at hadith 1 or below; opening at 1 shows
		// only next.
		if (hadithno <= 1) {
			MenuItem mnu = menu.findItem(R.id.menu_prev);
			mnu.setEnabled(false);
			mnu.setVisible(false);
		}

		// Hides next once the starting number is above 5761; a page starting at 5765 shows no
		// next.
		if (hadithno > 5761) {
			MenuItem mnu = this.actionmenu.findItem(R.id.menu_next);
			mnu.setEnabled(false);
			mnu.setVisible(false);
		}
		return true;
	}

	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {

		super.onCreateContextMenu(menu, v, menuInfo);

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.hadithmenu, menu);

		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		menu.findItem(R.id.Copy).setVisible(true);
		menu.findItem(R.id.Share).setVisible(true);
		menu.setHeaderTitle("Action");
	}

	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
		Hadith readhadith;
		switch (item.getItemId()) {

		case R.id.menu_next:

			// Moves forward one page, so 21 becomes 31. It updates the buttons for the new number,
			// then reloads; the old rows stay visible until the load finishes.
			hadithno = hadithno + 10;
			enabledisable();

			new DownloadFileAsync().execute();

			
			break;

		case R.id.menu_prev:

			// Moves back ten, so 11 becomes 1, at which point enabledisable hides prev.
			hadithno = hadithno - 10;
			enabledisable();

			new DownloadFileAsync().execute();

			
			break;
		case android.R.id.home:

			// Saves the hadith at the top of the visible rows under "mHadith" before closing;
			// MuslimMainActivity's first row resumes from this key. A page that never loaded has
			// none to save.
			if (mHadith.isEmpty()) {
				finish();
				break;
			}
			readhadith = mHadith.get(lv.getFirstVisiblePosition());
			SharedPreferences LMHadith = getSharedPreferences(
					PREFS_NAME, MODE_PRIVATE);
			SharedPreferences.Editor editor = LMHadith.edit();
			
			editor.putInt("mHadith", readhadith.getHadithno());
			editor.commit();
			finish();
			break;

		}

		return true;

	}

	
	@Override
	public boolean onContextItemSelected(MenuItem item) {

		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();

		// info.position indexes mHadith directly because adapter rows map one to one onto the
		// list.
		Hadith readhadith = mHadith.get(info.position);

		BookName = Util.MuslimBookName(getBaseContext(),readhadith.getBook());
		String sValue = "";

		// Builds the text used by Copy and Share: the content, the serial label, and the chapter
		// number and name. On KitKat and older, the content and book name first go through
		// uniconvert.MeezanToUnicode.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
			sValue = readhadith.getContent()
					+ "\nஸஹீஹ் முஸ்லிம் : " + readhadith.getTxtSno()
					+ "\nஅத்தியாயம் : " + readhadith.getBook() + ". "+BookName;
		} else {
			sValue = uniconvert.MeezanToUnicode(readhadith.getContent())
					+ "\nஸஹீஹ் முஸ்லிம் : " + readhadith.getTxtSno()
					+ "\nஅத்தியாயம் : " + readhadith.getBook() +". "+ uniconvert.MeezanToUnicode(BookName);

		}

        final SharedPreferences settings = getSharedPreferences(
				PREFS_NAME, MODE_PRIVATE);
		// Handle item selection

		switch (item.getItemId()) {

		case R.id.Favourite: {
			// Marks this hadith in Util's store; the arguments 1 and 2 are passed as they stand.
			Util.UpdateDtl(getBaseContext(), readhadith.getHadithno(), 1, 2);
			Toast toast = Toast.makeText(this, "பிடித்தவையில் சேர்க்கப்பட்டது", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

			return true;
		}

		case R.id.BookMark: {
			SharedPreferences.Editor editor = settings.edit();
			// The bookmark is a single slot, so a new bookmark overwrites the old one;
			// MuslimMainActivity treats 0 as no bookmark.
			editor.putInt("muslimhadithno", readhadith.getHadithno());

			editor.commit();

			// Toasted text saying we added the bookmark
			Toast toast = Toast.makeText(this, "பதிவு செய்யப் பட்டுவிட்டது", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return true;
		}

		case R.id.Copy: {
			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData
					.newPlainText("Quran Ayah", sValue);
			clipboard.setPrimaryClip(clip);

			// Toasted text saying we copied
			Toast toast = Toast.makeText(this, "Copied", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

			return true;
		}
		case R.id.Share:
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "நபிமொழி அறிவோம்");

			sendIntent.putExtra(Intent.EXTRA_TEXT, sValue);

			sendIntent.putExtra(Intent.EXTRA_TITLE, "");

			sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

			sendIntent.setType("text/plain");

			// The chooser lets the user pick any app that accepts text/plain.
			startActivity(Intent.createChooser(sendIntent, "Share with"));

			return true;

		default:
			return super.onContextItemSelected(item);
		}

	}

	
	@Override
	protected void onPause() 
	{ 
	 super.onPause(); 
	 // onPause, onStop and onDestroy each save the same position, so whichever runs last before
	 // the activity goes leaves the newest value. Before a page has loaded there is none to save.
	 if (mHadith.isEmpty())
		 return;
	 Hadith readhadith = mHadith.get(lv.getFirstVisiblePosition());
     SharedPreferences LMHadith = getSharedPreferences(
				PREFS_NAME, MODE_PRIVATE);
		SharedPreferences.Editor editor = LMHadith.edit();
		
		editor.putInt("mHadith", readhadith.getHadithno());
		
		editor.commit();
	} 

	
	@Override
	protected void onDestroy() 
	{ 
	 super.onDestroy(); 
	 if (mHadith.isEmpty())
		 return;
	 Hadith readhadith = mHadith.get(lv.getFirstVisiblePosition());
     SharedPreferences LMHadith = getSharedPreferences(
				PREFS_NAME, MODE_PRIVATE);
		SharedPreferences.Editor editor = LMHadith.edit();
		
		editor.putInt("mHadith", readhadith.getHadithno());
		
		editor.commit();
	}

	
	@Override
	protected void onStop()
	{ 
	 super.onStop(); 
	 if (mHadith.isEmpty())
		 return;
	 Hadith readhadith = mHadith.get(lv.getFirstVisiblePosition());
     SharedPreferences LMHadith = getSharedPreferences(
				PREFS_NAME, MODE_PRIVATE);
		SharedPreferences.Editor editor = LMHadith.edit();
		
		editor.putInt("mHadith", readhadith.getHadithno());
		
		editor.commit();
		
		
	} 
	
	
	
	
	/**
	 * Adapter over the outer mHadith list. getItem and getItemId both return the position rather
	 * than the Hadith, so callers index mHadith themselves.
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

			

			// Reuses a recycled row when the list offers one and inflates listview_hadith_dtl only
			// for new rows.
			if (convertView == null) {

				convertView = mInflater.inflate(

				R.layout.listview_hadith_dtl, null);

			}



			Hadith hadith = mHadith.get(position);

			

			TextView txtbkno =(TextView) convertView

			.findViewById(R.id.txtBookname);

			

			TextView txtHadith =(TextView) convertView

			.findViewById(R.id.txtHadith);
			
			TextView txtTitle =(TextView) convertView

					.findViewById(R.id.txtTitle);
			
			TextView txtBook =(TextView) convertView

					.findViewById(R.id.txtBook);
			
			txtBook.setTextColor(0xFF808080);
			txtBook.setGravity(Gravity.CENTER);
			txtBook.setPadding(10, 5, 10, 5);
			txtBook.setText("Book No.: "+hadith.getBook());
			// The book label is six points smaller than the Tamil font size from Util.
			txtBook.setTextSize(Util.TamilFontSize(getBaseContext())-6);
			
			// An empty lesson heading would still take a line, so shrinking its text to size 1
			// nearly collapses it. Because rows are recycled, the other branch must restore the
			// normal size.
			if (hadith.getLession().trim().length()==0){
			txtTitle.setTextSize(1);	
			}
			else
			{
				txtTitle.setTextSize(Util.TamilFontSize(getBaseContext()));
			}
		    txtTitle.setTextColor(Color.rgb(128, 0, 128));
		    txtTitle.setTypeface(tftm);
		    txtTitle.setPadding(10, 5, 10, 5);
		    txtTitle.setText(hadith.getLession());
		    System.out.println(txtTitle);
			
			
			
			txtbkno.setTextColor(Color.BLUE);
			txtbkno.setGravity(Gravity.CENTER);
			txtbkno.setText(hadith.getBookname());
			txtbkno.setTypeface(tftm);
			// The same collapse applies to an empty book name; otherwise the name is shown two
			// points larger than the body text.
			if (hadith.getBookname().trim().length()==0){
				txtbkno.setTextSize(1);	
				}
			else
			{
				txtbkno.setTextSize(Util.TamilFontSize(getBaseContext())+2);
			}

		
			txtHadith.setTextColor(Color.BLACK);
			txtHadith.setGravity(Gravity.LEFT);
			// The serial label and the content are joined with no separator, so any spacing must
			// come from getTxtSno's text.
			txtHadith.setText(hadith.getTxtSno() +hadith.getContent());
			
			
			txtHadith.setTypeface(tftm);
		
			txtHadith.setTextSize(Util.TamilFontSize(getBaseContext()));
			txtHadith.setPadding(10, 5, 10, 5);
			// Replaces the black set above with Util's dark-mode colour, which is the colour that
			// shows.
			txtHadith.setTextColor(Util.darkmode(mContext));
			
			
			

			return convertView;

		}

		public void clear() {

			mHadith.clear();
			

			notifyDataSetChanged();

		}

		

		public void refresh() {

			notifyDataSetChanged();

			// Jumps back to the top after each load, so a new page starts at its first hadith.
			getListView().setSelection(0);

		}

		

		

		private Context mContext;

		private LayoutInflater mInflater;

		

		
	}

	

	/**
	 * Run once from onCreate and again on each page change; each run needs a fresh instance
	 * because an AsyncTask executes only once.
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

			// Runs on a worker thread and loads the new page; if it throws, the message is
			// printed and mHadith keeps its previous rows.
			rows = Util.ReadMuslimHadithDtl(getBaseContext(),hadithno);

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

		// Back on the UI thread, takes the new rows and sets the title from them, then has the
		// adapter redraw and scroll to the top.
		mHadith = rows;
		setTitle();

		mAdapter.refresh();

		

		

		progressbar.setVisibility(View.INVISIBLE);

	}

	}

	@Override
	public void onListItemClick(ListView parent, View v,

	int position,

	long id) {
		
		Toast.makeText(this, "Press and hold on to the Hadith for more Options.", Toast.LENGTH_SHORT).show();
		

	}
	
	
	/**
	 * Syncs the paging items to hadithno after a step; it relies on actionmenu having been set by
	 * onCreateOptionsMenu. Prev and next use the same "<= 1" and "> 5761" tests as
	 * onCreateOptionsMenu.
	 */
	public void enabledisable()
	{
		
		
		if (hadithno <=1 )
		{
			MenuItem mnu = actionmenu.findItem(R.id.menu_prev);
			mnu.setEnabled(false);
			mnu.setVisible(false);
		}
		else
		{
			MenuItem mnu = actionmenu.findItem(R.id.menu_prev);
			mnu.setEnabled(true);
			mnu.setVisible(true);
		}
		
		
		if (hadithno >5761)
		{
			MenuItem mnu = actionmenu.findItem(R.id.menu_next);
			mnu.setEnabled(false);
			mnu.setVisible(false);
		}
		else
		{
			MenuItem mnu = actionmenu.findItem(R.id.menu_next);
			mnu.setEnabled(true);
			mnu.setVisible(true);
		}
		
	}
	
	public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
	private ProgressDialog mProgressDialog;
	
	
	private ProgressDialog progressDialog;
	/**
	 * Title rows for the current book, refilled by setTitle.
	 */
	private ArrayList<Hadith> hadithHead = new ArrayList<Hadith>();
	
	
	/**
	 * Takes the book of the first loaded hadith and fetches that book's title rows from Util. It
	 * then puts the first row's getBookname_meezan text into a custom action bar view. The
	 * fetched title list must hold at least one row; an empty mHadith (a first page that failed to
	 * load) leaves the title as it is.
	 */
	public void setTitle() {

		if (mHadith.isEmpty())
			return;

		Hadith h = mHadith.get(0);

		hadithHead = Util.ReadMuslimHadithTitle(this.getBaseContext(),
				h.getBook());

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View customNav = inflater.inflate(R.layout.suraactionbartitle, null);
		((TextView) customNav.findViewById(R.id.title)).setText(hadithHead
				.get(0).getBookname_meezan());

		((TextView) customNav.findViewById(R.id.title)).setTypeface(tftm);
		((TextView) customNav.findViewById(R.id.title)).setTextSize(14);
		getActionBar().setCustomView(customNav);

	}


	@Override
	public void onBackPressed()
	{
		super.onBackPressed();

		// Stores the first visible hadith under the "LMHadith" key, separate from the "mHadith"
		// key written by the other callbacks.
		if (mHadith.isEmpty())
			return;
		Hadith readhadith = mHadith.get(lv.getFirstVisiblePosition());
	    SharedPreferences LMHadith = getSharedPreferences(
					PREFS_NAME, MODE_PRIVATE);
			SharedPreferences.Editor editor = LMHadith.edit();
			editor.putInt("LMHadith", readhadith.getHadithno());
			editor.commit();

	}
	
}
