// Stand-in for the fragment library's FragmentManager: holds the framework one.
package b.m.d;

public class n {
    public final android.app.FragmentManager manager;

    public n(android.app.FragmentManager manager) { this.manager = manager; }
}
