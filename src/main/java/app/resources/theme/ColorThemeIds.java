/*
 * Holds one fixed id, 0x7f05030e, in the same 0x7f05 high half as the ColorIds literals.
 */
package app.resources.theme;

public abstract class ColorThemeIds
{
    public static int colorTheme030e = 0x7f05030e;
}
