/*
 * Supplies dimension resource ids as static ints: twenty-eight fixed literals and two copied from
 * R.dimen when DimenIds initializes. Each literal field is named by its value's low 16 bits, so
 * dimen02ca holds 0x7f0702ca, though the declarations are not in numeric order.
 */
package app.resources.ids;

import com.privitra.claptoring.R;

public abstract class DimenIds
{
    /**
     * None of these fields is final, so every read fetches the current value and a reassignment
     * anywhere is seen by all readers.
     */
    public static int dimen034a = 0x7f07034a;

    public static int dimen034c = 0x7f07034c;

    public static int dimen02ca = 0x7f0702ca;

    public static int dimen02cb = 0x7f0702cb;

    public static int dimen02de = 0x7f0702de;

    public static int dimen02df = 0x7f0702df;

    public static int dimen02ea = 0x7f0702ea;

    public static int dimen02ee = 0x7f0702ee;

    public static int dimen0301 = 0x7f070301;

    public static int dimen0319 = 0x7f070319;

    public static int dimen031a = 0x7f07031a;

    public static int dimen031c = 0x7f07031c;

    public static int dimen031d = 0x7f07031d;

    public static int dimen0336 = 0x7f070336;

    public static int dimen0337 = 0x7f070337;

    public static int dimen0338 = 0x7f070338;

    public static int dimen033b = 0x7f07033b;

    public static int dimen033c = 0x7f07033c;

    public static int dimen033d = 0x7f07033d;

    public static int dimen033e = 0x7f07033e;

    public static int dimen033f = 0x7f07033f;

    public static int dimen0341 = 0x7f070341;

    public static int dimen0342 = 0x7f070342;

    public static int dimen0343 = 0x7f070343;

    public static int dimen0344 = 0x7f070344;

    public static int dimen0345 = 0x7f070345;

    public static int dimen0346 = 0x7f070346;

    public static int dimen0349 = 0x7f070349;

    // Without a fixed value: the one aapt assigns to the resource named here.
    public static int minFooterSpace = R.dimen.minFooterSpace;

    public static int minNativeAdHeight = R.dimen.minNativeAdHeight;
}
