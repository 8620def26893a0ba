/*
 * Supplies view ids as static ints for lookups such as ViewBindings.findChildViewById, which
 * succeed only when a value equals the id the inflated layout gave the view. The fixed literals
 * all share the 0x7f09 high half. They are named by their low 16 bits unless they carry a
 * descriptive name. The binding classes use only descriptive ones, with ItemRowBinding,
 * LottieLayoutBinding and ActivityFindMyPhoneBinding each checking their ids in a fixed order. The
 * remaining fields are copied from R.id when ViewIds initializes, and no field is final, so values
 * can change at run time.
 */
package app.resources.ids;

import com.privitra.claptoring.R;

public abstract class ViewIds
{
    /**
     * Declaration order is not numeric: the opening entries step through three ranges in turn
     * (0x011c, 0x01e7, 0x029a, then 0x011d), so find a value by searching, not by position.
     */
    public static int view011c = 0x7f09011c;

    public static int view01e7 = 0x7f0901e7;

    public static int view029a = 0x7f09029a;

    public static int view011d = 0x7f09011d;

    public static int view01e8 = 0x7f0901e8;

    public static int view029b = 0x7f09029b;

    public static int view011e = 0x7f09011e;

    public static int view01eb = 0x7f0901eb;

    public static int view029c = 0x7f09029c;

    public static int view0120 = 0x7f090120;

    public static int view01ec = 0x7f0901ec;

    public static int view029d = 0x7f09029d;

    public static int view0121 = 0x7f090121;

    public static int view01f0 = 0x7f0901f0;

    public static int view029e = 0x7f09029e;

    /**
     * ItemRowBinding.bind checks this id first, as an AppCompatImageView; if it is missing, none
     * of the row's text views is looked up.
     */
    public static int iconView = 0x7f090122;

    public static int view01f4 = 0x7f0901f4;

    public static int view029f = 0x7f09029f;

    public static int view0123 = 0x7f090123;

    public static int view01f5 = 0x7f0901f5;

    public static int view02a0 = 0x7f0902a0;

    public static int view0124 = 0x7f090124;

    public static int view01f6 = 0x7f0901f6;

    /**
     * Required by ActivityFindMyPhoneBinding.bind, which throws if the layout lacks it.
     */
    public static int summaryText = 0x7f0902a2;

    public static int view0125 = 0x7f090125;

    public static int view0233 = 0x7f090233;

    public static int view02a3 = 0x7f0902a3;

    public static int view0126 = 0x7f090126;

    public static int view0234 = 0x7f090234;

    public static int view02bc = 0x7f0902bc;

    public static int view0127 = 0x7f090127;

    public static int view0235 = 0x7f090235;

    public static int view0128 = 0x7f090128;

    /**
     * Points at an included sub-layout that ActivityFindMyPhoneBinding binds through HeaderBinding.
     */
    public static int headerView = 0x7f090244;

    public static int view0129 = 0x7f090129;

    public static int view0245 = 0x7f090245;

    public static int view012a = 0x7f09012a;

    public static int view0246 = 0x7f090246;

    public static int view012b = 0x7f09012b;

    public static int view0247 = 0x7f090247;

    public static int view012c = 0x7f09012c;

    public static int view0248 = 0x7f090248;

    public static int view012d = 0x7f09012d;

    public static int view024a = 0x7f09024a;

    public static int view012e = 0x7f09012e;

    public static int view024d = 0x7f09024d;

    public static int view012f = 0x7f09012f;

    public static int view024f = 0x7f09024f;

    public static int view0130 = 0x7f090130;

    public static int view0270 = 0x7f090270;

    public static int view0140 = 0x7f090140;

    public static int view0271 = 0x7f090271;

    public static int view0141 = 0x7f090141;

    public static int view0272 = 0x7f090272;

    public static int view0142 = 0x7f090142;

    public static int view0273 = 0x7f090273;

    public static int view0144 = 0x7f090144;

    public static int view0274 = 0x7f090274;

    public static int view0145 = 0x7f090145;

    public static int view0277 = 0x7f090277;

    public static int view0147 = 0x7f090147;

    public static int view0278 = 0x7f090278;

    /**
     * This is the lowest fixed value in the class; ThemeIds, which shares the 0x7f09 high half,
     * holds values below it such as theme0010.
     */
    public static int view0047 = 0x7f090047;

    public static int view0148 = 0x7f090148;

    public static int view0279 = 0x7f090279;

    public static int view0048 = 0x7f090048;

    public static int view0149 = 0x7f090149;

    public static int view027a = 0x7f09027a;

    public static int view0049 = 0x7f090049;

    public static int view014a = 0x7f09014a;

    public static int view027b = 0x7f09027b;

    public static int view0056 = 0x7f090056;

    public static int view014b = 0x7f09014b;

    public static int view027d = 0x7f09027d;

    public static int view0057 = 0x7f090057;

    public static int view014c = 0x7f09014c;

    public static int view027e = 0x7f09027e;

    public static int view0089 = 0x7f090089;

    public static int view014d = 0x7f09014d;

    /**
     * This is the second ItemRowBinding lookup; the found view is cast to AppCompatTextView on
     * assignment, so a view of another class throws ClassCastException.
     */
    public static int labelText = 0x7f09027f;

    /**
     * ActivityFindMyPhoneBinding.bind checks this first, as a ConstraintLayout; when it is absent
     * alongside others, the error names it, since the search stops at the first null.
     */
    public static int adContainer = 0x7f09008a;

    public static int view014e = 0x7f09014e;

    public static int view0280 = 0x7f090280;

    /**
     * Second ActivityFindMyPhoneBinding lookup, also bound as a ConstraintLayout.
     */
    public static int bottomBar = 0x7f09008b;

    public static int view014f = 0x7f09014f;

    public static int view0281 = 0x7f090281;

    public static int view008c = 0x7f09008c;

    public static int view0150 = 0x7f090150;

    public static int view0284 = 0x7f090284;

    /**
     * Third ActivityFindMyPhoneBinding lookup, bound as an AppCompatImageView.
     */
    public static int findPhoneImage = 0x7f09008d;

    public static int view0151 = 0x7f090151;

    public static int view0285 = 0x7f090285;

    public static int view00a0 = 0x7f0900a0;

    public static int view0152 = 0x7f090152;

    /**
     * Third ItemRowBinding lookup, after labelText and before valueText.
     */
    public static int subtitleText = 0x7f090287;

    public static int view00a1 = 0x7f0900a1;

    public static int view0153 = 0x7f090153;

    /**
     * Fourth ItemRowBinding lookup.
     */
    public static int valueText = 0x7f090288;

    /**
     * This is the fourth ActivityFindMyPhoneBinding lookup; the view must be a SwitchCompat, the
     * type the binding's public enableSwitch field declares.
     */
    public static int enableSwitch = 0x7f0900a5;

    public static int view0154 = 0x7f090154;

    public static int view028a = 0x7f09028a;

    public static int view00a6 = 0x7f0900a6;

    public static int view0155 = 0x7f090155;

    public static int view028b = 0x7f09028b;

    public static int view00a9 = 0x7f0900a9;

    public static int view0156 = 0x7f090156;

    public static int view028c = 0x7f09028c;

    public static int view00c9 = 0x7f0900c9;

    /**
     * This is the only id LottieLayoutBinding.bind looks up; a layout without a
     * LottieAnimationView carrying it makes that bind throw NullPointerException.
     */
    public static int lottieView = 0x7f090157;

    public static int view028d = 0x7f09028d;

    public static int view00d2 = 0x7f0900d2;

    /**
     * Eighth ActivityFindMyPhoneBinding lookup, bound as a LottieAnimationView just before the
     * bannerAdInclude row.
     */
    public static int animationView = 0x7f090158;

    public static int view028e = 0x7f09028e;

    public static int view00d3 = 0x7f0900d3;

    public static int view0159 = 0x7f090159;

    public static int view0290 = 0x7f090290;

    public static int view00d4 = 0x7f0900d4;

    public static int view015a = 0x7f09015a;

    public static int view0291 = 0x7f090291;

    /**
     * Fifth ActivityFindMyPhoneBinding lookup, bound as a FrameLayout.
     */
    public static int flNativeAd = 0x7f0900eb;

    public static int view015b = 0x7f09015b;

    public static int view0292 = 0x7f090292;

    public static int view00fc = 0x7f0900fc;

    public static int view0199 = 0x7f090199;

    /**
     * This is the last ItemRowBinding lookup; only after it is found does bind cast the root to
     * RelativeLayout and build the binding.
     */
    public static int detailText = 0x7f090293;

    public static int view010e = 0x7f09010e;

    public static int view01ac = 0x7f0901ac;

    public static int view0294 = 0x7f090294;

    public static int view0116 = 0x7f090116;

    /**
     * Points at an included row that ActivityFindMyPhoneBinding binds through SwitchRowBinding.
     */
    public static int bannerAdInclude = 0x7f0901e1;

    public static int view0295 = 0x7f090295;

    /**
     * This is the sixth ActivityFindMyPhoneBinding lookup, an AppCompatImageView; startIcon
     * follows it in that order even though startIcon's value is higher.
     */
    public static int endIcon = 0x7f090118;

    /**
     * Looked up as a LinearLayout right after the nested row binding for bannerAdInclude is built.
     */
    public static int toneRow = 0x7f0901e2;

    public static int view0297 = 0x7f090297;

    public static int view011a = 0x7f09011a;

    public static int view01e3 = 0x7f0901e3;

    /**
     * ActivityFindMyPhoneBinding checks this after the header include; only summaryText is checked
     * later.
     */
    public static int titleText = 0x7f090298;

    /**
     * Seventh ActivityFindMyPhoneBinding lookup, also an AppCompatImageView.
     */
    public static int startIcon = 0x7f09011b;

    /**
     * Looked up as a RelativeLayout; ActivityFindMyPhoneBinding then casts the root itself to
     * RelativeLayout before finding the header.
     */
    public static int innerLayout = 0x7f0901e4;

    public static int view0299 = 0x7f090299;

    // Ids without a fixed value take the one aapt assigns to the resource of the same name.

    public static int bottom_content = R.id.bottom_content;

    /**
     * Values in this group are read from R.id once, when ViewIds is first initialized; later code
     * sees those copies unless a field is reassigned.
     */
    public static int main_parent = R.id.main_parent;

    public static int parallelogram_top_guideline = R.id.parallelogram_top_guideline;

    public static int goto_web_card = R.id.goto_web_card;

    public static int icon_clear = R.id.icon_clear;

    public static int btn_icon = R.id.btn_icon;

    public static int btn_logo = R.id.btn_logo;

    public static int web_link_settings = R.id.web_link_settings;

    public static int web_link_youtube = R.id.web_link_youtube;

    public static int lottie_background = R.id.lottie_background;

    public static int main_nav_view = R.id.main_nav_view;

    public static int settings_switch_row = R.id.settings_switch_row;

    public static int rectangleA = R.id.rectangleA;

    public static int rectangleB = R.id.rectangleB;

    public static int rectangleC = R.id.rectangleC;

    public static int rectangleD = R.id.rectangleD;

    public static int main_switch_toggle = R.id.main_switch_toggle;

    public static int nav_switch_toggle = R.id.nav_switch_toggle;

    public static int parallelogram_settings = R.id.parallelogram_settings;

    public static int web_text_github = R.id.web_text_github;

    public static int web_text_instagram = R.id.web_text_instagram;

    public static int switchFlash = R.id.switchFlash;

    public static int switchVibration = R.id.switchVibration;

    public static int switchSpeak = R.id.switchSpeak;

    public static int etNoTouchMessage = R.id.etNoTouchMessage;

    public static int etFindPhoneMessage = R.id.etFindPhoneMessage;

    public static int icon_play = R.id.icon_play;

    public static int icon_recursive = R.id.icon_recursive;

    public static int icon_remove = R.id.icon_remove;

    public static int icon_search = R.id.icon_search;

    public static int icon_select = R.id.icon_select;

    public static int rowOne = R.id.rowOne;

    public static int rowTwo = R.id.rowTwo;

    public static int rowThree = R.id.rowThree;

    public static int rowFive = R.id.rowFive;

    public static int timeSelector = R.id.timeSelector;

    public static int animNoTouch = R.id.animNoTouch;

    public static int animFindPhone = R.id.animFindPhone;

    public static int adLayout = R.id.adLayout;

    public static int seekVolume = R.id.seekVolume;

    public static int tutorial_scroll = R.id.tutorial_scroll;

    public static int scrollSection = R.id.scrollSection;

    public static int defaultFlash = R.id.defaultFlash;

    public static int discoFlash = R.id.discoFlash;

    public static int sos = R.id.sos;

    public static int defaultVibration = R.id.defaultVibration;

    public static int heartBeat = R.id.heartBeat;

    public static int strong = R.id.strong;

    public static int tickTock = R.id.tickTock;

    public static int labelThree = R.id.labelThree;

    public static int tvSelectedTime = R.id.tvSelectedTime;

    public static int secondRow = R.id.secondRow;

    public static int mainContent = R.id.mainContent;

    public static int btn_prev = R.id.btn_prev;

    public static int playSwitch = R.id.playSwitch;

    public static int nextImage = R.id.nextImage;

    public static int footerToolbar = R.id.footerToolbar;

    public static int parallelogram_player = R.id.parallelogram_player;

    public static int firstRow = R.id.firstRow;

    public static int seekBar = R.id.seekBar;

    public static int settingsRow = R.id.settingsRow;

    public static int txt_player_title = R.id.txt_player_title;

    public static int firstClickArea = R.id.firstClickArea;

    public static int firstStatusIcon = R.id.firstStatusIcon;

    public static int firstStatusText = R.id.firstStatusText;

    public static int secondClickArea = R.id.secondClickArea;

    public static int secondStatusIcon = R.id.secondStatusIcon;

    public static int secondStatusText = R.id.secondStatusText;

    public static int backButton = R.id.backButton;

    public static int headerTitle = R.id.headerTitle;

    public static int bannerAd = R.id.bannerAd;

    public static int tvVersion = R.id.tvVersion;

    public static int toolbar = R.id.toolbar;

    public static int webView = R.id.webView;

    /**
     * ActivityFindMyPhoneBinding's header field does not use this id; it is found through
     * headerView, 0x7f090244.
     */
    public static int header = R.id.header;

    public static int recyclerView = R.id.recyclerView;

    public static int btnAddTone = R.id.btnAddTone;

    public static int alertImage = R.id.alertImage;

    public static int btnStop = R.id.btnStop;
}
