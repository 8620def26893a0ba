/*
 * Holds one fixed resource id, 0x7f060051, in a static, non-final int field.
 */
package app.resources.ids;

public abstract class BoolIds
{
    public static int bool0051 = 0x7f060051;
}
