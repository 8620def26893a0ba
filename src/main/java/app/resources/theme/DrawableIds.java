package app.resources.theme;

/**
 * IDs in the 0x7f0c range, shared with LayoutIds.
 */
public abstract class DrawableIds
{
    public static int drawable0085 = 0x7f0c0085;

    public static int drawable0086 = 0x7f0c0086;

    public static int drawable0087 = 0x7f0c0087;
}
