package com.allania.hadith;

public final class R {
    private R() {}

    public static final class array {
        public static final int Titles=0x7f010000;
        public static final int UnicodeTitles=0x7f010001;
        private array() {}
    }
    public static final class color {
        public static final int custom_theme_color=0x7f020000;
        public static final int custom_theme_menu_text_color=0x7f020001;
        private color() {}
    }
    public static final class drawable {
        public static final int alert_dialog_icon=0x7f030000;
        public static final int ic_action_search=0x7f030001;
        public static final int ic_add_white=0x7f030002;
        public static final int ic_launcher=0x7f030003;
        public static final int ic_menu_add=0x7f030004;
        public static final int ic_menu_goto=0x7f030005;
        public static final int ic_menu_manage=0x7f030006;
        public static final int ic_menu_white_24dp=0x7f030007;
        public static final int ic_settings_white_24dp=0x7f030008;
        public static final int icondownload=0x7f030009;
        public static final int next=0x7f03000a;
        public static final int prev=0x7f03000b;
        public static final int smallspeakericon=0x7f03000c;
        public static final int smalltiles=0x7f03000d;
        public static final int surabknd=0x7f03000e;
        private drawable() {}
    }
    public static final class id {
        public static final int B1=0x7f040000;
        public static final int B10=0x7f040001;
        public static final int B11=0x7f040002;
        public static final int B12=0x7f040003;
        public static final int B13=0x7f040004;
        public static final int B14=0x7f040005;
        public static final int B15=0x7f040006;
        public static final int B16=0x7f040007;
        public static final int B17=0x7f040008;
        public static final int B18=0x7f040009;
        public static final int B19=0x7f04000a;
        public static final int B2=0x7f04000b;
        public static final int B20=0x7f04000c;
        public static final int B21=0x7f04000d;
        public static final int B22=0x7f04000e;
        public static final int B23=0x7f04000f;
        public static final int B24=0x7f040010;
        public static final int B25=0x7f040011;
        public static final int B26=0x7f040012;
        public static final int B27=0x7f040013;
        public static final int B28=0x7f040014;
        public static final int B29=0x7f040015;
        public static final int B3=0x7f040016;
        public static final int B30=0x7f040017;
        public static final int B31=0x7f040018;
        public static final int B32=0x7f040019;
        public static final int B33=0x7f04001a;
        public static final int B34=0x7f04001b;
        public static final int B35=0x7f04001c;
        public static final int B36=0x7f04001d;
        public static final int B4=0x7f04001e;
        public static final int B5=0x7f04001f;
        public static final int B50=0x7f040020;
        public static final int B51=0x7f040021;
        public static final int B52=0x7f040022;
        public static final int B53=0x7f040023;
        public static final int B54=0x7f040024;
        public static final int B55=0x7f040025;
        public static final int B56=0x7f040026;
        public static final int B57=0x7f040027;
        public static final int B58=0x7f040028;
        public static final int B59=0x7f040029;
        public static final int B6=0x7f04002a;
        public static final int B60=0x7f04002b;
        public static final int B61=0x7f04002c;
        public static final int B62=0x7f04002d;
        public static final int B63=0x7f04002e;
        public static final int B64=0x7f04002f;
        public static final int B65=0x7f040030;
        public static final int B66=0x7f040031;
        public static final int B67=0x7f040032;
        public static final int B7=0x7f040033;
        public static final int B8=0x7f040034;
        public static final int B9=0x7f040035;
        public static final int BDel=0x7f040036;
        public static final int BReset=0x7f040037;
        public static final int BSearch=0x7f040038;
        public static final int BSearch1=0x7f040039;
        public static final int BShift=0x7f04003a;
        public static final int BSpace=0x7f04003b;
        public static final int BookMark=0x7f04003c;
        public static final int Button01=0x7f04003d;
        public static final int Button02=0x7f04003e;
        public static final int Copy=0x7f04003f;
        public static final int Delete=0x7f040040;
        public static final int Favourite=0x7f040041;
        public static final int GoTo=0x7f040042;
        public static final int ImageView01=0x7f040043;
        public static final int LinearLayouSearch=0x7f040044;
        public static final int LinearLayout01=0x7f040045;
        public static final int LinearLayoutKeyboard=0x7f040046;
        public static final int RadioButton01=0x7f040047;
        public static final int RadioButton02=0x7f040048;
        public static final int RadioGroup01=0x7f040049;
        public static final int RelativeLayout01=0x7f04004a;
        public static final int RelativeLayout02=0x7f04004b;
        public static final int RelativeLayout03=0x7f04004c;
        public static final int RelativeLayout04=0x7f04004d;
        public static final int Row01=0x7f04004e;
        public static final int Row02=0x7f04004f;
        public static final int Row03=0x7f040050;
        public static final int Row04=0x7f040051;
        public static final int Row05=0x7f040052;
        public static final int Row06=0x7f040053;
        public static final int Row066=0x7f040054;
        public static final int Row106=0x7f040055;
        public static final int Share=0x7f040056;
        public static final int TableLayout01=0x7f040057;
        public static final int TextView01=0x7f040058;
        public static final int TextView02=0x7f040059;
        public static final int TextView03=0x7f04005a;
        public static final int TextView033=0x7f04005b;
        public static final int TextView04=0x7f04005c;
        public static final int TextView05=0x7f04005d;
        public static final int TextView101=0x7f04005e;
        public static final int TextView102=0x7f04005f;
        public static final int TextView103=0x7f040060;
        public static final int TextView105=0x7f040061;
        public static final int TextView106=0x7f040062;
        public static final int TextView303=0x7f040063;
        public static final int arabic_switch=0x7f040064;
        public static final int darkModeSwitch=0x7f040065;
        public static final int hadithno=0x7f040066;
        public static final int isearch=0x7f040067;
        public static final int menu_goto=0x7f040068;
        public static final int menu_gotobookmark=0x7f040069;
        public static final int menu_next=0x7f04006a;
        public static final int menu_prev=0x7f04006b;
        public static final int menu_settings=0x7f04006c;
        public static final int pagetext=0x7f04006d;
        public static final int progress=0x7f04006e;
        public static final int progressArabic=0x7f04006f;
        public static final int progressBar1=0x7f040070;
        public static final int radioTrans1=0x7f040071;
        public static final int radioTrans2=0x7f040072;
        public static final int rlayout01=0x7f040073;
        public static final int seek=0x7f040074;
        public static final int seekArabic=0x7f040075;
        public static final int textView1=0x7f040076;
        public static final int textView2=0x7f040077;
        public static final int textView3=0x7f040078;
        public static final int textViewArabic=0x7f040079;
        public static final int title=0x7f04007a;
        public static final int txtArabic=0x7f04007b;
        public static final int txtBook=0x7f04007c;
        public static final int txtBookname=0x7f04007d;
        public static final int txtHadith=0x7f04007e;
        public static final int txtTitle=0x7f04007f;
        private id() {}
    }
    public static final class layout {
        public static final int activity_start=0x7f050000;
        public static final int alert_dialog_radio=0x7f050001;
        public static final int alert_dialog_text_entry=0x7f050002;
        public static final int download_list_item=0x7f050003;
        public static final int hadith=0x7f050004;
        public static final int hadithhead=0x7f050005;
        public static final int list_hadith_search_dtl=0x7f050006;
        public static final int list_item=0x7f050007;
        public static final int listabout=0x7f050008;
        public static final int listview_hadith_dtl=0x7f050009;
        public static final int listview_hadithtitle=0x7f05000a;
        public static final int listview_sura_dtl=0x7f05000b;
        public static final int muslimalert_dialog_text_entry=0x7f05000c;
        public static final int search=0x7f05000d;
        public static final int searchhadith=0x7f05000e;
        public static final int searchresult=0x7f05000f;
        public static final int searchsecond=0x7f050010;
        public static final int splash=0x7f050011;
        public static final int startactivity_list_item=0x7f050012;
        public static final int suraactionbartitle=0x7f050013;
        private layout() {}
    }
    public static final class menu {
        public static final int activity_start=0x7f060000;
        public static final int favouritesmenu=0x7f060001;
        public static final int hadithactionmenu=0x7f060002;
        public static final int hadithmenu=0x7f060003;
        public static final int hadithsearchmenu=0x7f060004;
        public static final int mainactivitymenu=0x7f060005;
        public static final int startactivitymenu=0x7f060006;
        private menu() {}
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int menu_settings=0x7f070001;
        public static final int title_activity_start=0x7f070002;
        private string() {}
    }
    public static final class style {
        public static final int ActionBar_Solid_Myactionbar=0x7f080000;
        public static final int ActionBar_Transparent_Myactionbar=0x7f080001;
        public static final int ActionButton_CloseMode_Myactionbar=0x7f080002;
        public static final int AppTheme=0x7f080003;
        public static final int DropDownNav_Myactionbar=0x7f080004;
        public static final int PopupMenu_Myactionbar=0x7f080005;
        public static final int ProgressBar_Myactionbar=0x7f080006;
        public static final int Theme_Myactionbar_Widget=0x7f080007;
        private style() {}
    }
}
