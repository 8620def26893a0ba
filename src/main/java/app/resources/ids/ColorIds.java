package app.resources.ids;

/**
 * Color resource IDs, all in the 0x7f05 type range.
 */
public abstract class ColorIds
{
    public static int color0039 = 0x7f050039;

    public static int color003a = 0x7f05003a;

    public static int color0077 = 0x7f050077;

    public static int color0325 = 0x7f050325;

    public static int color0332 = 0x7f050332;

    public static int color0333 = 0x7f050333;
}
