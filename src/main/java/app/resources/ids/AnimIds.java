/*
 * Holds a single fixed resource id, 0x7f0e0001, in one static int field.
 */
package app.resources.ids;

public abstract class AnimIds
{
    public static int anim0001 = 0x7f0e0001;
}
