/*
 * Holds one fixed id, 0x7f070390, above every DimenIds literal in the same 0x7f07 high half.
 */
package app.resources.theme;

public abstract class ThemeDimenIds
{
    public static int themeDimen0390 = 0x7f070390;
}
