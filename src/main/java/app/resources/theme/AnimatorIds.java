/*
 * Holds one fixed resource id, 0x7f0a0044, in a static, non-final int.
 */
package app.resources.theme;

public abstract class AnimatorIds
{
    public static int animator0044 = 0x7f0a0044;
}
