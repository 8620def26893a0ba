/*
 * Holds ten fixed resource ids as static ints; each name ends in its value's low 16 bits, and all
 * share the 0x7f06 high half that the single BoolIds field also uses.
 */
package app.resources.theme;

public abstract class StyleableIds
{
    public static int styleable005f = 0x7f06005f;

    public static int styleable0060 = 0x7f060060;

    public static int styleable0325 = 0x7f060325;

    public static int styleable0328 = 0x7f060328;

    public static int styleable032b = 0x7f06032b;

    public static int styleable032d = 0x7f06032d;

    public static int styleable032e = 0x7f06032e;

    public static int styleable032f = 0x7f06032f;

    public static int styleable0330 = 0x7f060330;

    public static int styleable0331 = 0x7f060331;
}
