/*
 * Holds one hadith record as Util supplies it to the favourites list: its numbers (hadithno, book,
 * sno, and txtSno as display text), book and chapter text, content in two forms, and a type code.
 * Every field is public and also has a getter and setter, so callers may use either.
 */
package com.allania.hadith;

public class Hadith {
	public String txtSno;
	/**
	 * Favourite passes hadithno to the detail screens, shows book as the chapter number, and uses
	 * book to look up the book name.
	 */
	public int hadithno, book, sno;
	/**
	 * A type of "b" selects the Bukhari screen and labels in Favourite; any other value selects
	 * the Muslim ones.
	 */
	public String bookname, lession, content,bookname_meezan,content_meezan,type,acontent;
			

	/**
	 * Leaves every field null or zero, for callers that fill it in through the setters.
	 */
	public Hadith() {
		super();
	}
	
	public String getTxtSno() {
		return txtSno;
	}

	public void setTxtSno(String txtSno) {
		this.txtSno = txtSno;
	}

	public String getAcontent() {
		return acontent;
	}

	public void setAcontent(String acontent) {
		this.acontent = acontent;
	}

	/**
	 * Assigns all eleven values. txtSno comes first among the arguments but is stored last.
	 */
	public Hadith(String txtSno, int hadithno, int book,  int sno,String bookname,
			String lession, String content,String bookname_meezan,String content_meezan,String type,String acontent) {
		super();
		this.hadithno = hadithno;
		this.book = book;
		
		this.sno = sno;
		this.bookname=bookname;
		this.lession = lession;
		this.content = content;
		this.bookname_meezan=bookname_meezan;
		this.content_meezan=content_meezan;
		this.type=type;
		this.txtSno=txtSno;
		this.acontent=acontent;
		
	}	

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent_meezan() {
		return content_meezan;
	}

	public void setContent_meezan(String content_meezan) {
		this.content_meezan = content_meezan;
	}

	public String getBookname_meezan() {
		return bookname_meezan;
	}

	public void setBookname_meezan(String bookname_meezan) {
		this.bookname_meezan = bookname_meezan;
	}

	public String getBookname() {
		return bookname;
	}

	public void setBookname(String bookname) {
		this.bookname = bookname;
	}

	public int getSno() {
		return sno;
	}

	public int getHadithno() {
		return hadithno;
	}

	public void setHadithno(int hadithno) {
		this.hadithno = hadithno;
	}

	public int getBook() {
		return book;
	}

	public void setBook(int book) {
		this.book = book;
	}

	
	public String getLession() {
		return lession;
	}

	public void setLession(String lession) {
		this.lession = lession;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setSno(int sno) {
		this.sno = sno;
	}

	
}
