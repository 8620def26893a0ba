/*
 * Supplies layout resource ids as static ints: twenty-three fixed literals and twelve copied from
 * R.layout at class initialization. The three binding classes pass lottieLayout, itemRowLayout and
 * settingsLayout to LayoutInflater.inflate.
 */
package app.resources.ids;

import com.privitra.claptoring.R;

public abstract class LayoutIds
{
    /**
     * LottieLayoutBinding inflates this id and then requires a ConstraintLayout root holding a
     * LottieAnimationView with ViewIds.lottieView.
     */
    public static int lottieLayout = 0x7f0c001c;

    /**
     * ItemRowBinding inflates this id, so the layout needs a RelativeLayout root and the five
     * child ids that ItemRowBinding.bind checks.
     */
    public static int itemRowLayout = 0x7f0c001d;

    /**
     * Inflated by ActivityFindMyPhoneBinding.inflate.
     */
    public static int settingsLayout = 0x7f0c001f;

    public static int layout0020 = 0x7f0c0020;

    public static int layout0021 = 0x7f0c0021;

    public static int layout0022 = 0x7f0c0022;

    public static int layout0023 = 0x7f0c0023;

    public static int layout0024 = 0x7f0c0024;

    public static int layout0025 = 0x7f0c0025;

    public static int layout0026 = 0x7f0c0026;

    public static int layout0027 = 0x7f0c0027;

    public static int layout002d = 0x7f0c002d;

    public static int layout003e = 0x7f0c003e;

    public static int layout003f = 0x7f0c003f;

    public static int layout0040 = 0x7f0c0040;

    public static int layout0041 = 0x7f0c0041;

    public static int layout0042 = 0x7f0c0042;

    public static int layout0044 = 0x7f0c0044;

    public static int layout0045 = 0x7f0c0045;

    public static int layout0046 = 0x7f0c0046;

    public static int layout0049 = 0x7f0c0049;

    public static int layout004c = 0x7f0c004c;

    public static int layout0083 = 0x7f0c0083;

    // Without a fixed value: the one aapt assigns to the resource named here.
    public static int player = R.layout.activity_no_touch_my_phone;

    /**
     * Field and resource names differ here, as with player above and widgetLayout below, so search
     * by resource name when tracing where a layout is used.
     */
    public static int settings = R.layout.activity_notification_setting;

    public static int drawer_layout = R.layout.drawer_layout;

    public static int widgetLayout = R.layout.widget_layout;

    public static int activity_splash = R.layout.activity_splash;

    public static int activity_widget = R.layout.activity_widget;

    public static int comman_activity_webview_all = R.layout.comman_activity_webview_all;

    public static int activity_notification_tone = R.layout.activity_notification_tone;

    public static int header = R.layout.header;

    public static int layout_banner = R.layout.layout_banner;

    public static int card = R.layout.card;

    public static int activity_alert = R.layout.activity_alert;
}
