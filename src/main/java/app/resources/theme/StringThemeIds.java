/*
 * Holds one fixed id, 0x7f110137, in the same 0x7f11 high half as the StringIds literals.
 */
package app.resources.theme;

public abstract class StringThemeIds
{
    public static int stringTheme0137 = 0x7f110137;
}
