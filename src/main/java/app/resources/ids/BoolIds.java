package app.resources.ids;

import com.privitra.claptoring.R;

/**
 * Bool resource ID in the 0x7f06 type range.
 */
public abstract class BoolIds
{
    public static int bool0051 = 0x7f060051;

    // Without a fixed value: the one aapt assigns to the resource named here.
    public static int minNativeAdHeight = R.dimen.minNativeAdHeight;
}
