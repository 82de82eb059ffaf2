// Stand-in for the support library's dialog: the framework Dialog.
package b.b.k;

public class g_2 extends android.app.Dialog {
    public g_2(android.content.Context context, int theme) { super(context, theme); }
}
