/*
 * Holds four fixed resource ids, each named by the low 16 bits of its value.
 */
package app.resources.ids;

public abstract class AttrIds
{
    public static int attr001e = 0x7f01001e;

    public static int attr0020 = 0x7f010020;

    public static int attr0024 = 0x7f010024;

    public static int attr0040 = 0x7f010040;
}
