package app.resources.theme;

import com.privitra.claptoring.R;

/**
 * IDs in the 0x7f0c range, shared with LayoutIds.
 */
public abstract class DrawableIds
{
    public static int drawable0085 = 0x7f0c0085;

    public static int drawable0086 = 0x7f0c0086;

    public static int drawable0087 = 0x7f0c0087;

    // Without a fixed value: the one aapt assigns to the resource named here.
    public static int backArrow = R.drawable.ic_back;

    public static int defaultNoTouchImage = R.drawable.ic_no_touch;

    public static int defaultPhoneImage = R.drawable.ic_find_phone;

    public static int notificationIcon = R.drawable.ic_notification;

    public static int offIconRes = R.drawable.ic_off;

    public static int onIconRes = R.drawable.ic_on;
}
