// Stand-in for the support library's delegate: the framework draws vector drawables from resources itself.
package b.b.k;

public class e_2 {
    public static void A(boolean enabled) { }
}
