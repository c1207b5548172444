package com.example.tictactoe;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int empty=0x7f020000;
        public static final int homer_doh=0x7f020001;
        public static final int homer_woo=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int logo=0x7f020004;
        public static final int mainlogo=0x7f020005;
        public static final int me=0x7f020006;
        public static final int o=0x7f020007;
        public static final int o_red=0x7f020008;
        public static final int x=0x7f020009;
        public static final int x_red=0x7f02000a;
    }
    public static final class id {
        public static final int GridLayout1=0x7f090006;
        public static final int LineLayLand=0x7f090014;
        public static final int LinearLayoutMain1=0x7f090005;
        public static final int RadioGroup1=0x7f090015;
        public static final int RelativeLayout1=0x7f090001;
        public static final int ScrollView1=0x7f090000;
        public static final int aboutMenu=0x7f09001a;
        public static final int action_settings=0x7f090019;
        public static final int button1=0x7f090007;
        public static final int button2=0x7f090008;
        public static final int button3=0x7f090009;
        public static final int button4=0x7f09000a;
        public static final int button5=0x7f09000b;
        public static final int button6=0x7f09000c;
        public static final int button7=0x7f09000d;
        public static final int button8=0x7f09000e;
        public static final int button9=0x7f09000f;
        public static final int buttonNewGame=0x7f090011;
        public static final int imageView1=0x7f090002;
        public static final int image_homer_doh=0x7f090012;
        public static final int image_homer_woo=0x7f090013;
        public static final int radioButton1=0x7f090016;
        public static final int radioButton2=0x7f090017;
        public static final int radioButton3=0x7f090018;
        public static final int showResult=0x7f090010;
        public static final int textView1=0x7f090003;
        public static final int textView2=0x7f090004;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_set_diff=0x7f030002;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class raw {
        public static final int w1=0x7f040000;
        public static final int w2=0x7f040001;
    }
    public static final class string {
        public static final int about=0x7f050000;
        public static final int aboutText=0x7f050001;
        public static final int action_settings=0x7f050002;
        public static final int app_name=0x7f050003;
        public static final int authorName=0x7f050004;
        public static final int easy=0x7f050005;
        public static final int hard=0x7f050006;
        public static final int homerDoh=0x7f050007;
        public static final int homerWho=0x7f050008;
        public static final int logoDesc=0x7f050009;
        public static final int loose=0x7f05000a;
        public static final int meDesc=0x7f05000b;
        public static final int medium=0x7f05000c;
        public static final int name=0x7f05000d;
        public static final int newGame=0x7f05000e;
        public static final int o=0x7f05000f;
        public static final int returnToGame=0x7f050010;
        public static final int save=0x7f050011;
        public static final int settingsText=0x7f050012;
        public static final int tie=0x7f050013;
        public static final int title_activity_about=0x7f050014;
        public static final int title_activity_set_diff=0x7f050015;
        public static final int win=0x7f050016;
        public static final int x=0x7f050017;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
