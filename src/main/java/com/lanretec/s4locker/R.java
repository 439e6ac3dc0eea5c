package com.lanretec.s4locker;

public final class R {
    public static final class array {
        public static final int bg_entries=0x7f080000;
        public static final int bg_entryvalues=0x7f080001;
        public static final int particle_entries=0x7f080002;
        public static final int particle_entryvalues=0x7f080003;
    }
    public static final class attr {
        public static final int icon=0x7f010000;
    }
    public static final class color {
        public static final int black=0x7f060001;
        public static final int dropshadow_black=0x7f060002;
        public static final int gray=0x7f060003;
        public static final int light_blue=0x7f060005;
        public static final int light_gray=0x7f060004;
        public static final int shadow=0x7f060006;
        public static final int transparent=0x7f060007;
        public static final int white=0x7f060000;
    }
    public static final class drawable {
        public static final int bg1=0x7f020000;
        public static final int bg2=0x7f020001;
        public static final int bg3=0x7f020002;
        public static final int button_indicator_next=0x7f020003;
        public static final int fire=0x7f020004;
        public static final int ic_browser=0x7f020005;
        public static final int ic_camera=0x7f020006;
        public static final int ic_dial=0x7f020007;
        public static final int ic_launcher=0x7f020008;
        public static final int ic_sms=0x7f020009;
        public static final int icons4=0x7f02000a;
        public static final int s3ripples=0x7f02000b;
        public static final int snow=0x7f02000c;
        public static final int stars=0x7f02000d;
    }
    public static final class id {
        public static final int HomeRadioGroup=0x7f0a000a;
        public static final int btn_crop=0x7f0a0004;
        public static final int icon=0x7f0a0006;
        public static final int iconpref=0x01010000;
        public static final int iv_icon=0x7f0a0002;
        public static final int iv_photo=0x7f0a0005;
        public static final int ll=0x7f0a0000;
        public static final int nav=0x7f0a000b;
        public static final int nextButton1=0x7f0a000c;
        public static final int radioScrollView=0x7f0a0009;
        public static final int rl=0x7f0a0001;
        public static final int textView1=0x7f0a0007;
        public static final int textView2=0x7f0a0008;
        public static final int tv_name=0x7f0a0003;
    }
    public static final class layout {
        public static final int advert=0x7f030000;
        public static final int crop_selector=0x7f030001;
        public static final int main=0x7f030002;
        public static final int preference_icon=0x7f030003;
        public static final int setupwizard2=0x7f030004;
        public static final int setupwizard3=0x7f030005;
        public static final int setupwizard4=0x7f030006;
    }
    public static final class raw {
        public static final int notification_sound=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int background=0x7f070016;
        public static final int backgroundsummary=0x7f070017;
        public static final int category1=0x7f07000c;
        public static final int category2=0x7f07000d;
        public static final int categoryFirst=0x7f07000b;
        public static final int check_default_toast=0x7f070008;
        public static final int clear_defaults_toast=0x7f070001;
        public static final int default_clear_toast=0x7f070009;
        public static final int emitter=0x7f070018;
        public static final int emittersummary=0x7f070019;
        public static final int feedback=0x7f070014;
        public static final int feedbacksummary=0x7f070015;
        public static final int home_default_text=0x7f070002;
        public static final int home_default_title=0x7f070007;
        public static final int homehelper_setup_title=0x7f070006;
        public static final int moreapps=0x7f070010;
        public static final int moreappssummary=0x7f070011;
        public static final int ourapps=0x7f070012;
        public static final int ourappssummary=0x7f070013;
        public static final int ratethisapp=0x7f07000e;
        public static final int ratethisappsummary=0x7f07000f;
        public static final int setup_wizard2_text=0x7f070004;
        public static final int setup_wizard3_text=0x7f070003;
        public static final int setup_wizard_next=0x7f070005;
        public static final int setup_wizard_ok=0x7f07000a;
        public static final int text=0x7f07001a;
        public static final int textdefault=0x7f07001c;
        public static final int textdialogmessage=0x7f07001e;
        public static final int textdialogtitle=0x7f07001d;
        public static final int textsummary=0x7f07001b;
    }
    public static final class style {
        public static final int Theme_Transparent=0x7f090000;
    }
    public static final class styleable {
        public static final int IconPreferenceScreen_icon=0;
        public static final int[] IconPreferenceScreen={
            0x7f010000
        };
    }
    public static final class xml {
        public static final int settings=0x7f040000;
    }
}
