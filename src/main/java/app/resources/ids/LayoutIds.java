package app.resources.ids;

/**
 * Layout resource IDs in the 0x7f0c type range; the first three are inflated by the binding
 * classes.
 */
public abstract class LayoutIds
{
    /**
     * Inflated by LottieLayoutBinding.inflate.
     */
    public static int lottieLayout = 0x7f0c001c;

    /**
     * Inflated by ItemRowBinding.inflate.
     */
    public static int itemRowLayout = 0x7f0c001d;

    /**
     * Inflated by SettingsBinding.inflate.
     */
    public static int settingsLayout = 0x7f0c001f;

    public static int layout0020 = 0x7f0c0020;

    public static int layout0021 = 0x7f0c0021;

    public static int layout0022 = 0x7f0c0022;

    public static int layout0023 = 0x7f0c0023;

    public static int layout0024 = 0x7f0c0024;

    public static int layout0025 = 0x7f0c0025;

    public static int layout0026 = 0x7f0c0026;

    public static int layout0027 = 0x7f0c0027;

    public static int layout002d = 0x7f0c002d;

    public static int layout003e = 0x7f0c003e;

    public static int layout003f = 0x7f0c003f;

    public static int layout0040 = 0x7f0c0040;

    public static int layout0041 = 0x7f0c0041;

    public static int layout0042 = 0x7f0c0042;

    public static int layout0044 = 0x7f0c0044;

    public static int layout0045 = 0x7f0c0045;

    public static int layout0046 = 0x7f0c0046;

    public static int layout0049 = 0x7f0c0049;

    public static int layout004c = 0x7f0c004c;

    public static int layout0083 = 0x7f0c0083;
}
