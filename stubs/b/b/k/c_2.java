// Stand-in for the support library's activity: the framework Activity.
package b.b.k;

public class c_2 extends android.app.Activity {
}
