/*
 * Supplies string resource ids as static ints: twenty-two fixed literals named by their low 16
 * bits, then thirteen copied from R.string when StringIds initializes. Since none is final, code
 * resolving these ids gets whatever the field holds at that moment.
 */
package app.resources.ids;

import com.privitra.claptoring.R;

public abstract class StringIds
{
    /**
     * The literals run in ascending order, from string001f up to string0146.
     */
    public static int string001f = 0x7f11001f;

    public static int string0028 = 0x7f110028;

    public static int string002b = 0x7f11002b;

    public static int string002c = 0x7f11002c;

    public static int string0062 = 0x7f110062;

    public static int string0072 = 0x7f110072;

    public static int string0081 = 0x7f110081;

    public static int string0087 = 0x7f110087;

    public static int string00f4 = 0x7f1100f4;

    public static int string00f5 = 0x7f1100f5;

    public static int string00fd = 0x7f1100fd;

    public static int string00fe = 0x7f1100fe;

    public static int string00ff = 0x7f1100ff;

    public static int string0114 = 0x7f110114;

    public static int string011e = 0x7f11011e;

    public static int string011f = 0x7f11011f;

    public static int string0127 = 0x7f110127;

    public static int string0131 = 0x7f110131;

    /**
     * StringThemeIds holds 0x7f110137, which falls between string0131 and this value and has no
     * field in this class.
     */
    public static int string0138 = 0x7f110138;

    public static int string0139 = 0x7f110139;

    public static int string0142 = 0x7f110142;

    public static int string0146 = 0x7f110146;

    // Without a fixed value: the one aapt assigns to the resource named here.
    public static int channelDescription = R.string.channelDescription;

    /**
     * Each R.string reference keeps its resource name as the field name, unlike several in
     * LayoutIds.
     */
    public static int findPhoneTitle = R.string.findPhoneTitle;

    public static int licenseTitle = R.string.licenseTitle;

    public static int noTouchTitle = R.string.noTouchTitle;

    public static int notificationMessage = R.string.notificationMessage;

    public static int notificationTitle = R.string.notificationTitle;

    public static int offText = R.string.offText;

    public static int onText = R.string.onText;

    public static int permissionDialogMessage = R.string.permissionDialogMessage;

    public static int permissionDialogTitle = R.string.permissionDialogTitle;

    public static int permissionRequired = R.string.permissionRequired;

    public static int versionLabel = R.string.versionLabel;

    public static int widgetTitle = R.string.widgetTitle;
}
