/*
 * Static helpers that read display settings from the shared preferences file and read or update
 * hadith rows in a SQLite file named hadith.mp3 in the app's database directory. The data covers
 * two collections: bukhari with bukhari_head, and sahihmuslim with muslim_head. Each database
 * method opens its own connection, runs one query, copies the rows into Hadith objects, then
 * closes the cursor and the database before returning, so no connection or cursor outlives a call.
 * Text is chosen by API level: above KITKAT the Unicode columns are used as stored, and at or
 * below it alternate columns or uniconvert.UnicodeToMeezan output are used. fontFace makes the
 * matching font choice on the same API check. Detail reads return at most ten rows from a starting
 * number, while search and favourites take a start offset and row limit and have matching count
 * methods.
 */
package com.allania.hadith;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;

import java.util.ArrayList;

public class Util{
	
	/**
	 * Preferences file name shared by every settings lookup here; the darkmode, arabic_switch,
	 * searchtrans and font size keys are all read from this one file.
	 */
	public static final String PREFS_NAME = "MyPrefsFile";
	/**
	 * Returns the light grey 0xfff2f2f2 when the darkmode flag is set and black otherwise,
	 * defaulting to black when the key was never written.
	 */
	public static int darkmode(Context context){
		boolean dmode = false;
		int color =  Color.BLACK;
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			dmode = settings.getBoolean("darkmode", false);
			if (dmode)
				color = 0xfff2f2f2;
			else
				color = Color.BLACK;
		return color;
	}	

	/**
	 * Mirror of darkmode with the two colors swapped, so that for any flag value the two methods
	 * never return the same color.
	 */
	public static int darkmodeforView(Context context){
		boolean dmode = false;
		int color =  Color.BLACK;
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			dmode = settings.getBoolean("darkmode", false);
			if (dmode)
				color = Color.BLACK;
			else
				color = 0xfff2f2f2;
		return color;
	}	

	
	
	/**
	 * Builds the Bukhari chapter list for one book, or for all books when pBook is 0, numbering
	 * rows from 1 in sno in the order the cursor returns them.
	 */
	public static ArrayList<Hadith> ReadHadithTitle(Context context, int pBook){
		ArrayList<Hadith> recordList = new ArrayList<Hadith>();
		String qry;
		int i=1;
		
		
		String dbext = "mp3";
		
		
		String dbPath = context.getDatabasePath("hadith." + dbext).toString();

		
		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
		
		// Book 0 gets an extra first entry with only bookname_meezan set to a fixed Tamil label,
		// leaving book and hadithno at their defaults. The counter still starts at 1, so each
		// row's sno then equals its list index: the first database row has sno 1 at index 1. For
		// any other book, sno 1 sits at index 0.
		if (pBook == 0)
			{
				Hadith _hadith = new Hadith();
				_hadith.bookname_meezan = "கடைசியாக பார்த்த ஹதீஸ்";
				recordList.add(_hadith);
				qry = "select * from bukhari_head";
			}
		else
			qry ="select * from bukhari_head where book =" + pBook;
		
		
		Cursor cursor = db.rawQuery(qry, null);
		
				
		while(cursor.moveToNext())
		{
			Hadith _hadith = new Hadith();
			_hadith.sno = i;			
			_hadith.bookname = cursor.getString(cursor.getColumnIndex("booktitle"));		
			_hadith.book =  cursor.getInt(cursor.getColumnIndex("book"));		
			_hadith.hadithno =  cursor.getInt(cursor.getColumnIndex("sno"));		
			
			// Above KITKAT the title comes from the booktitle column; on KITKAT and older it comes
			// from booktitle_meezan instead, while bookname always holds booktitle.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
			{
				_hadith.bookname_meezan = cursor.getString(cursor.getColumnIndex("booktitle"));		
				
			}
			else
			{
				_hadith.bookname_meezan = cursor.getString(cursor.getColumnIndex("booktitle_meezan"));		
			}
			recordList.add(_hadith);
			i++;
		}
		// The cursor is released before the database is closed, and the list is fully built before
		// either is released, so callers get plain objects and no live cursor.
		cursor.deactivate();
		cursor.close();
		
		db.close();

		return recordList;
	}
	/**
	 * Same shape as ReadHadithTitle, but it reads muslim_head, whose columns are named bookname,
	 * hadithno and tbookname.
	 */
	public static ArrayList<Hadith> ReadMuslimHadithTitle(Context context, int pBook){
		ArrayList<Hadith> recordList = new ArrayList<Hadith>();
		String qry;
		int i=1;
		
		
		String dbext = "mp3";
		
		
		String dbPath = context.getDatabasePath("hadith." + dbext).toString();

		
		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
		
		if (pBook == 0)
			{
				Hadith _hadith = new Hadith();
				_hadith.bookname_meezan = "கடைசியாக பார்த்த ஹதீஸ்";
				recordList.add(_hadith);
				qry = "select * from muslim_head";
			}
		else
			qry ="select * from muslim_head where book =" + pBook;
		
		Cursor cursor = db.rawQuery(qry, null);
		
				
		while(cursor.moveToNext())
		{
			Hadith _hadith = new Hadith();
			_hadith.sno = i;			
			_hadith.bookname = cursor.getString(cursor.getColumnIndex("bookname"));		
			_hadith.book =  cursor.getInt(cursor.getColumnIndex("book"));		
			_hadith.hadithno =  cursor.getInt(cursor.getColumnIndex("hadithno"));		
			// On KITKAT and older the display title comes from the tbookname column rather than
			// bookname.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)	
				_hadith.bookname_meezan = cursor.getString(cursor.getColumnIndex("bookname"));
			else
				_hadith.bookname_meezan = cursor.getString(cursor.getColumnIndex("tbookname"));		
			recordList.add(_hadith);
			i++;
		}
		cursor.deactivate();
		cursor.close();
		
		db.close();

		return recordList;
	}
	
	/**
	 * Returns the title of one Bukhari book, or null when no head row has that book number. If
	 * several rows match, the loop overwrites each time, so the last row the cursor yields wins.
	 */
	public static String BookName(Context context, int pBook){
		String qry;
		String bookname = null;
		
		String dbext = "mp3";
		
		
		String dbPath = context.getDatabasePath("hadith." + dbext).toString();

		
		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
		
			qry ="select * from bukhari_head where book =" + pBook;
				
		Cursor cursor = db.rawQuery(qry, null);
		
				
		while(cursor.moveToNext())
		{
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
			{
				bookname = cursor.getString(cursor.getColumnIndex("booktitle"));		
			}
			else
			{
				bookname = cursor.getString(cursor.getColumnIndex("booktitle_meezan"));		
			}
		}
		cursor.deactivate();
		cursor.close();
		
		db.close();

		return bookname;
	}	
	/**
	 * Muslim counterpart of BookName, reading muslim_head with bookname and tbookname; it also
	 * returns null when nothing matches.
	 */
	public static String MuslimBookName(Context context, int pBook){
		String qry;
		String bookname = null;
		
		String dbext = "mp3";
		
		
		String dbPath = context.getDatabasePath("hadith." + dbext).toString();

		
		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
		
			qry ="select * from muslim_head where book =" + pBook;
				
		Cursor cursor = db.rawQuery(qry, null);
		
				
		while(cursor.moveToNext())
		{
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
			{
				bookname = cursor.getString(cursor.getColumnIndex("bookname"));		
			}
			else
			{
				bookname = cursor.getString(cursor.getColumnIndex("tbookname"));		
			}
		}
		cursor.deactivate();
		cursor.close();
		
		db.close();

		return bookname;
	}	
	
	/**
	 * Returns up to ten Bukhari rows whose sno is at least the given value. No ORDER BY is given,
	 * so the order is whatever SQLite returns.
	 */
	public static ArrayList<Hadith> ReadHadithDtl(Context context, int sno){
		ArrayList<Hadith> recordList = new ArrayList<Hadith>();
		
		String dbext = "mp3";
		
		
		SharedPreferences Settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE); 
		// arabic_switch defaults to true, so Arabic text is loaded unless the user turned it off.
		Boolean arabic_switch = Settings.getBoolean("arabic_switch", true); 
		
		String dbPath = context.getDatabasePath("hadith." + dbext).toString();

		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
		
			// ifnull turns a missing title, heading, sno1 or sno2 into an empty string or 0, so
			// the later string building and integer tests never see SQL NULL.
			Cursor cursor = db.rawQuery("select sno,book,ifnull(booktitle,\"\") as booktitle,ifnull(lessionheading,\"\") as lession, content," +
					"ifnull(sno1,0) as sno1,ifnull(sno2,0) as sno2,arabic from bukhari where sno >=" + sno + " limit 10",
			        null);


			while(cursor.moveToNext())
			{
				Hadith _hadith = new Hadith();
				_hadith.book = cursor.getInt(cursor.getColumnIndex("book"));
				_hadith.hadithno = cursor.getInt(cursor.getColumnIndex("sno"));

				// The display number joins sno with any positive sno1 and sno2. For example, sno
				// 12, sno1 13 and sno2 0 give "12 13. ", and a row with both extras at 0 gives
				// "12. ".
				String title_sno = Integer.toString(cursor.getInt(cursor.getColumnIndex("sno")));
				if  (cursor.getInt(cursor.getColumnIndex("sno1")) > 0)
					title_sno = title_sno + " " + Integer.toString(cursor.getInt(cursor.getColumnIndex("sno1")));
				if  (cursor.getInt(cursor.getColumnIndex("sno2")) > 0)
					title_sno = title_sno + " " + Integer.toString(cursor.getInt(cursor.getColumnIndex("sno2")));
				_hadith.txtSno = title_sno + ". ";

						if  (arabic_switch)
						{
							_hadith.acontent = cursor.getString(cursor.getColumnIndex("arabic"));
						}
						else
						{
							// With the switch off, acontent is an empty string rather than null,
							// so callers can use it without a null check. The Arabic text is never
							// passed through the Meezan conversion.
							_hadith.acontent = "";
						}

				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
				{
					_hadith.bookname = cursor.getString(cursor.getColumnIndex("booktitle"));
					_hadith.content = cursor.getString(cursor.getColumnIndex("content"));
					_hadith.lession = cursor.getString(cursor.getColumnIndex("lession"));
				}
				else
				{
					// On KITKAT and older, title, content and heading go through
					// uniconvert.UnicodeToMeezan; newer devices keep the stored Unicode text.
					_hadith.bookname = uniconvert.UnicodeToMeezan(cursor.getString(cursor.getColumnIndex("booktitle")));
					_hadith.content = uniconvert.UnicodeToMeezan(cursor.getString(cursor.getColumnIndex("content")));
					_hadith.lession = uniconvert.UnicodeToMeezan(cursor.getString(cursor.getColumnIndex("lession")));
				}

				recordList.add(_hadith);
			}
			cursor.deactivate();
			cursor.close();
		db.close();

		return recordList;
	}
	
		// book: 1 = Bukhari, 2 = Sahih Muslim
		public static int UpdateDtl(Context context, int sno,int liked,int book){
			// status is set once and never changed, so the method returns 1 whenever execSQL does
			// not throw.
			int status = 1;
			
			String dbext = "mp3";
			
			
			String dbPath = context.getDatabasePath("hadith." + dbext).toString();

			// This is the only method here that opens the database for writing.
			SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
			
			String query = "";
			// The two tables are keyed differently: bukhari rows match on sno, while sahihmuslim
			// rows match on hadithno.
			if (book == 1)
				query = "update bukhari set liked = " + liked + " where sno = " + sno + ";";			
			if (book == 2)
				query = "update sahihmuslim set liked = " + liked + " where hadithno = " + sno + ";";			
		
            db.execSQL(query);
			db.close();

			return status;
		}
	
		/**
		 * Returns one page of liked hadith from both collections in a single list. type is 'b' for
		 * Bukhari rows and 'm' for Muslim rows, so callers can tell the source apart when the
		 * numbers overlap.
		 */
		public static ArrayList<Hadith> ReadFavourites(Context context, int start,int limit){
			ArrayList<Hadith> recordList = new ArrayList<Hadith>();
			
			SharedPreferences Settings1 = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE); 
			int sTrans = Settings1.getInt("searchtrans", 1); 
			
			String dbext = "mp3";
			
			
			String dbPath = context.getDatabasePath("hadith." + dbext).toString();

			SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
			
			// Both inner selects rename their columns to the same five names so UNION can merge
			// them. UNION also drops rows that are identical in every column, and the type column
			// keeps rows from different tables distinct. Ordering by sno before LIMIT start,limit
			// makes pages stable. For example, start 20 and limit 10 return the 21st to 30th rows
			// in sno order.
			Cursor cursor = db.rawQuery("select * from (select sno,book,ifnull(booktitle,\"\") as booktitle,content,'b' as type from bukhari where liked = 1)" + 
										" union select * from (select hadithno as sno, book, bookname as booktitle, content,'m' as type" +
										"  from sahihmuslim where liked = 1 ) order by sno limit " + start + "," + limit + "",
										null);

				
				while(cursor.moveToNext())
				{
					Hadith _hadith = new Hadith();

					{
						_hadith.book =  cursor.getInt(cursor.getColumnIndex("book"));		
						_hadith.hadithno =  cursor.getInt(cursor.getColumnIndex("sno"));		
						// The display number is the bare number plus ". "; sno1 and sno2 are not
						// read in this query.
						_hadith.txtSno = Integer.toString(cursor.getInt(cursor.getColumnIndex("sno"))) + ". ";
						if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)	
						{
							_hadith.bookname = cursor.getString(cursor.getColumnIndex("booktitle"));		
							_hadith.content = cursor.getString(cursor.getColumnIndex("content"));		
						}
						else
						{
							_hadith.bookname = uniconvert.UnicodeToMeezan(cursor.getString(cursor.getColumnIndex("booktitle")));		
							_hadith.content = uniconvert.UnicodeToMeezan(cursor.getString(cursor.getColumnIndex("content")));		
						}
						_hadith.type = cursor.getString(cursor.getColumnIndex("type"));		
					}
					recordList.add(_hadith);
				}
				cursor.deactivate();
				cursor.close();
			db.close();

			return recordList;
		}
	
	
	
	
	
	
	/**
	 * Returns up to ten sahihmuslim rows with hadithno at least sno, in the same way as
	 * ReadHadithDtl, but with no Arabic column and no extra numbers.
	 */
	public static ArrayList<Hadith> ReadMuslimHadithDtl(Context context, int sno){
		ArrayList<Hadith> recordList = new ArrayList<Hadith>();
		
		String dbext = "mp3";
		
		
		String dbPath = context.getDatabasePath("hadith." + dbext).toString();

		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
		
			// In SQL the literal '\r\n' is four plain characters, because SQLite string literals
			// have no escapes. The replace calls therefore swap that exact backslash text for a
			// space in the heading and content.
			Cursor cursor = db.rawQuery("select hadithno, book,ifnull(bookname,\"\") as bookname, ifnull(replace(lessionheading,'\\r\\n',' ') ,\"\")" + 
										" as lessionheading , replace(content,'\\r\\n',' ') as content from sahihmuslim where hadithno >=" + sno + " limit 10",
										null);

			
			while(cursor.moveToNext())
			{
				Hadith _hadith = new Hadith();

				{
					_hadith.book =  cursor.getInt(cursor.getColumnIndex("book"));		
					_hadith.hadithno =  cursor.getInt(cursor.getColumnIndex("hadithno"));		
					
					_hadith.txtSno = Integer.toString(cursor.getInt(cursor.getColumnIndex("hadithno"))) + ". ";
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)	
					{
						_hadith.bookname = cursor.getString(cursor.getColumnIndex("bookname"));		
						_hadith.lession = cursor.getString(cursor.getColumnIndex("lessionheading"));		
						_hadith.content = cursor.getString(cursor.getColumnIndex("content"));		
					}
					else
					{
						_hadith.bookname = uniconvert.UnicodeToMeezan(cursor.getString(cursor.getColumnIndex("bookname")));		
						_hadith.lession = uniconvert.UnicodeToMeezan(cursor.getString(cursor.getColumnIndex("lessionheading")));		
						_hadith.content = uniconvert.UnicodeToMeezan(cursor.getString(cursor.getColumnIndex("content")));		
					}
				}
				recordList.add(_hadith);
			}
			cursor.deactivate();
			cursor.close();
		db.close();

		return recordList;
	}
	
	/**
	 * Returns one page of hadith whose content contains searchstr. book 1 searches bukhari, and
	 * any other value searches sahihmuslim.
	 */
	public static ArrayList<Hadith> SearchHadithDtl(Context context, String searchstr, int start,int limit,int book){
		ArrayList<Hadith> recordList = new ArrayList<Hadith>();

		
		String dbext = "mp3";
		
		
		String dbPath = context.getDatabasePath("hadith." + dbext).toString();

		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
		
		String query = "";
		
		// Only the search text is bound as a parameter. start and limit are ints concatenated into
		// the LIMIT offset,count clause.
		if (book == 1)
			query ="select sno,book,ifnull(booktitle,\"\") as booktitle,content,ifnull(sno1,0) as sno1,ifnull(sno2,0) as sno2 from bukhari where content like ? limit " + start + "," + limit + "";
		else
			query ="select hadithno, book,ifnull(bookname,\"\") as bookname, replace(content,'\\r\\n',' ') as content" + 
											" from sahihmuslim where content like ? limit " + start + "," + limit + "";

		
		// Wrapping the text in % makes LIKE a substring match. In SQLite it ignores case only for
		// ASCII letters, so Tamil or Arabic text must match exactly.
		Cursor cursor = db.rawQuery(query, new String[]{"%" + searchstr + "%"});
		
				
		while(cursor.moveToNext())
		{
			Hadith _hadith = new Hadith();

			_hadith.book =  cursor.getInt(cursor.getColumnIndex("book"));		

			// The branch follows the same book test as the query, because the two result sets use
			// different column names: sno, booktitle, sno1 and sno2 versus hadithno and bookname.
			if (book == 1)
			{
				_hadith.hadithno =  cursor.getInt(cursor.getColumnIndex("sno"));		

				String title_sno = Integer.toString(cursor.getInt(cursor.getColumnIndex("sno")));
				if  (cursor.getInt(cursor.getColumnIndex("sno1")) > 0)
					title_sno = title_sno + " " + Integer.toString(cursor.getInt(cursor.getColumnIndex("sno1")));
				if  (cursor.getInt(cursor.getColumnIndex("sno2")) > 0)
					title_sno = title_sno + " " + Integer.toString(cursor.getInt(cursor.getColumnIndex("sno2")));
				
				_hadith.txtSno = title_sno + ". ";
											
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
				{
					_hadith.bookname = cursor.getString(cursor.getColumnIndex("booktitle"));		
					_hadith.content = cursor.getString(cursor.getColumnIndex("content"));		
				}
				else
				{
					_hadith.bookname = uniconvert.UnicodeToMeezan(cursor.getString(cursor.getColumnIndex("booktitle")));		
					_hadith.content = uniconvert.UnicodeToMeezan(cursor.getString(cursor.getColumnIndex("content")));		
				}
			}
			else
			{
				_hadith.book =  cursor.getInt(cursor.getColumnIndex("book"));		
				_hadith.hadithno =  cursor.getInt(cursor.getColumnIndex("hadithno"));		
				
				_hadith.txtSno = Integer.toString(cursor.getInt(cursor.getColumnIndex("hadithno"))) + ". ";
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)	
				{
					_hadith.bookname = cursor.getString(cursor.getColumnIndex("bookname"));		
					_hadith.content = cursor.getString(cursor.getColumnIndex("content"));		
				}
				else
				{
					_hadith.bookname = uniconvert.UnicodeToMeezan(cursor.getString(cursor.getColumnIndex("bookname")));		
					_hadith.content = uniconvert.UnicodeToMeezan(cursor.getString(cursor.getColumnIndex("content")));		
				}
			}
			
			recordList.add(_hadith);
		}
		cursor.deactivate();
		cursor.close();
		
		db.close();

		return recordList;
	}

	/**
	 * Returns the number of rows SearchHadithDtl would match with no LIMIT, using the same table
	 * choice and pattern, so callers can size their paging.
	 */
	public static int SearchHadithDtlCnt(Context context, String searchstr, int book){

		
		String dbext = "mp3";
		
		
		String dbPath = context.getDatabasePath("hadith." + dbext).toString();

		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
		
		String query = "";
		
		if (book == 1)
			query ="select count(*) as count from bukhari where content like ?";
		else
			query ="select count(*) as count from sahihmuslim where content like ?";
		

		
		Cursor cursor = db.rawQuery(query, new String[]{"%" + searchstr + "%"});
		
		// A count query always returns exactly one row, so this starting value of 1 is replaced
		// inside the loop by the real count, even when the real count is 0.
		int cnt = cursor.getCount();
				
		while(cursor.moveToNext())
		{
			cnt = cursor.getInt(cursor.getColumnIndex("count"));		
		}
		cursor.deactivate();
		cursor.close();
		
		db.close();

		return cnt;
	}

	/**
	 * Counts the rows of the same two-table liked union that ReadFavourites pages through, but
	 * without the type column.
	 */
	public static int FavouriteHadithDtlCnt(Context context){

		
		String dbext = "mp3";
		
		
		String dbPath = context.getDatabasePath("hadith." + dbext).toString();

		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
		
		String query = "";
		
			query ="select count(*) as count from (select sno,book,booktitle,content from bukhari where liked = 1 " + 
					" union select hadithno as sno, book, bookname as booktitle, content from sahihmuslim where liked = 1)" ;
		
		
		Cursor cursor = db.rawQuery(query, null);
		
		// As in SearchHadithDtlCnt, the one-row result overwrites the initial getCount value of 1.
		int cnt = cursor.getCount();
				
		while(cursor.moveToNext())
		{
			cnt = cursor.getInt(cursor.getColumnIndex("count"));		
		}
		cursor.deactivate();
		cursor.close();
		
		db.close();

		return cnt;
	}

	
	
	public static int ArabicFontSize(Context context){
		int size = 0;
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			// Returns the stored size, or 28 if the user never set one.
			size = settings.getInt("arabic_font_size", 28);
		return size;
	}	
	public static int TamilFontSize(Context context){
		int size = 0;
		// Restore preferences
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			// The default depends on API level: 22 on KITKAT and older, and 20 above it. A stored
			// value is returned unchanged in both cases.
			size = settings.getInt("tamil_font_size", 22);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)	
		{
			size = settings.getInt("tamil_font_size", 20);
		}
		return size;
	}	
	/**
	 * Returns a typeface matching the text returned by the readers above. Above KITKAT it uses
	 * MeezanUni.ttf, or the system default when the device name contains a particular uppercase
	 * manufacturer string. On KITKAT and older it uses Meezan.ttf. Each call loads the asset
	 * again.
	 */
	public static Typeface fontFace(Context context){
		Typeface face;
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)	
		{
			// contains is case sensitive, and getDeviceName only uppercases the first letter, so
			// the match depends on the case of the build strings.
			if (getDeviceName().contains("LENOVO"))
				face = Typeface.defaultFromStyle(Typeface.NORMAL);
			else
				face = Typeface.createFromAsset(context.getAssets(), "font/MeezanUni.ttf");
		}
		else
			face = Typeface.createFromAsset(context.getAssets(), "font/Meezan.ttf");
				
		return face;
	}
	
	/**
	 * Builds a readable device name from the build fields. When the model already starts with the
	 * manufacturer, only the model is used, so the name is not repeated. For example, manufacturer
	 * "acme" with model "X1" gives "Acme X1".
	 */
	public static String getDeviceName() {
		  String manufacturer = Build.MANUFACTURER;
		  String model = Build.MODEL;
		  if (model.startsWith(manufacturer)) {
		    return capitalize(model);
		  } else {
		    return capitalize(manufacturer) + " " + model;
		  }
		}


		/**
		 * Uppercases only the first character and leaves the rest as is. A null or empty input
		 * gives "", and a string that already starts with a capital is returned as the same
		 * object.
		 */
		private static String capitalize(String s) {
		  if (s == null || s.length() == 0) {
		    return "";
		  }
		  char first = s.charAt(0);
		  if (Character.isUpperCase(first)) {
		    return s;
		  } else {
		    return Character.toUpperCase(first) + s.substring(1);
		  }
		} 	



	
}
