/*
 * Holds seventeen fixed resource ids as static ints. Each name is its value's low 16 bits in hex,
 * so menu000b holds 0x7f10000b, and values such as 0x7f100003 have no field.
 */
package app.resources.ids;

public abstract class MenuIds
{
    /**
     * Being non-final, each value can be reassigned at run time.
     */
    public static int menu0000 = 0x7f100000;

    public static int menu0001 = 0x7f100001;

    public static int menu0002 = 0x7f100002;

    public static int menu0005 = 0x7f100005;

    public static int menu0007 = 0x7f100007;

    public static int menu0008 = 0x7f100008;

    public static int menu0009 = 0x7f100009;

    public static int menu000b = 0x7f10000b;

    public static int menu000c = 0x7f10000c;

    public static int menu000d = 0x7f10000d;

    public static int menu000e = 0x7f10000e;

    public static int menu000f = 0x7f10000f;

    public static int menu0010 = 0x7f100010;

    public static int menu0011 = 0x7f100011;

    public static int menu0012 = 0x7f100012;

    public static int menu0013 = 0x7f100013;

    public static int menu0014 = 0x7f100014;
}
