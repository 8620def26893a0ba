/*
 * Holds sixty-three fixed resource ids as static, non-final ints, each named by its value's low 16
 * bits. All share the 0x7f09 high half used by ViewIds, yet none equals a ViewIds literal.
 */
package app.resources.theme;

public abstract class ThemeIds
{
    /**
     * The low run of this class, 0x7f090010 to 0x7f090030, is contiguous, but its entries are
     * split across this opening group and the alternating and closing groups further down.
     */
    public static int theme002a = 0x7f09002a;

    public static int theme002b = 0x7f09002b;

    public static int theme002c = 0x7f09002c;

    public static int theme002d = 0x7f09002d;

    public static int theme002e = 0x7f09002e;

    public static int theme002f = 0x7f09002f;

    public static int theme0030 = 0x7f090030;

    public static int theme003b = 0x7f09003b;

    public static int theme003d = 0x7f09003d;

    public static int theme003e = 0x7f09003e;

    public static int theme0044 = 0x7f090044;

    public static int theme0045 = 0x7f090045;

    public static int theme0086 = 0x7f090086;

    public static int theme0106 = 0x7f090106;

    public static int theme0111 = 0x7f090111;

    public static int theme0139 = 0x7f090139;

    public static int theme013a = 0x7f09013a;

    public static int theme01aa = 0x7f0901aa;

    public static int theme01ab = 0x7f0901ab;

    /**
     * theme01df and theme01e0 sit directly below bannerAdInclude in ViewIds, 0x7f0901e1, with no
     * value shared.
     */
    public static int theme01df = 0x7f0901df;

    public static int theme01e0 = 0x7f0901e0;

    public static int theme0237 = 0x7f090237;

    public static int theme0238 = 0x7f090238;

    public static int theme0239 = 0x7f090239;

    public static int theme023a = 0x7f09023a;

    public static int theme023b = 0x7f09023b;

    /**
     * From here, declarations alternate between the low run (0x0010 upward) and a high run (0x023c
     * upward) until theme025e, so position says nothing about value.
     */
    public static int theme0010 = 0x7f090010;

    public static int theme023c = 0x7f09023c;

    public static int theme0011 = 0x7f090011;

    public static int theme023d = 0x7f09023d;

    public static int theme0012 = 0x7f090012;

    public static int theme023e = 0x7f09023e;

    public static int theme0013 = 0x7f090013;

    public static int theme023f = 0x7f09023f;

    public static int theme0014 = 0x7f090014;

    public static int theme0241 = 0x7f090241;

    public static int theme0015 = 0x7f090015;

    public static int theme0242 = 0x7f090242;

    public static int theme0016 = 0x7f090016;

    public static int theme0243 = 0x7f090243;

    public static int theme0017 = 0x7f090017;

    public static int theme024b = 0x7f09024b;

    public static int theme0018 = 0x7f090018;

    public static int theme024c = 0x7f09024c;

    public static int theme0019 = 0x7f090019;

    public static int theme025d = 0x7f09025d;

    public static int theme001a = 0x7f09001a;

    public static int theme025e = 0x7f09025e;

    /**
     * After theme025e only the low run continues, covering 0x001b through 0x0029 in order.
     */
    public static int theme001b = 0x7f09001b;

    public static int theme001c = 0x7f09001c;

    public static int theme001d = 0x7f09001d;

    public static int theme001e = 0x7f09001e;

    public static int theme001f = 0x7f09001f;

    public static int theme0020 = 0x7f090020;

    public static int theme0021 = 0x7f090021;

    public static int theme0022 = 0x7f090022;

    public static int theme0023 = 0x7f090023;

    public static int theme0024 = 0x7f090024;

    public static int theme0025 = 0x7f090025;

    public static int theme0026 = 0x7f090026;

    public static int theme0027 = 0x7f090027;

    public static int theme0028 = 0x7f090028;

    public static int theme0029 = 0x7f090029;
}
