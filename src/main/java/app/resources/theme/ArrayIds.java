/*
 * Holds three fixed resource ids, each named by its value's low 16 bits.
 */
package app.resources.theme;

public abstract class ArrayIds
{
    public static int array0031 = 0x7f030031;

    public static int array0278 = 0x7f030278;

    public static int array037f = 0x7f03037f;
}
