/*
 * Supplies color resource ids as static ints: six fixed literals named by their low 16 bits, and
 * eight copied from R.color when ColorIds is first initialized.
 */
package app.resources.ids;

import com.privitra.claptoring.R;

public abstract class ColorIds
{
    /**
     * No field is final, so reads happen at run time, any code may overwrite a value, and none can
     * be a switch case label.
     */
    public static int color0039 = 0x7f050039;

    public static int color003a = 0x7f05003a;

    public static int color0077 = 0x7f050077;

    public static int color0325 = 0x7f050325;

    public static int color0332 = 0x7f050332;

    public static int color0333 = 0x7f050333;

    // Without a fixed value: the one aapt assigns to the resource named here.
    public static int activeColor = R.color.activeColor;

    public static int inactiveColor = R.color.inactiveColor;

    public static int headerBackgroundColor = R.color.headerBackgroundColor;

    public static int headerTextColor = R.color.headerTextColor;

    public static int notificationColor = R.color.notificationColor;

    public static int titleTextColor = R.color.titleTextColor;

    public static int toolbarBackground = R.color.toolbarBackground;

    public static int toolbarTitle = R.color.toolbarTitle;
}
