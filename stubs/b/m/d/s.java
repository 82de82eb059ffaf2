// Stand-in for the fragment library's FragmentPagerAdapter: the pages a ViewPager shows.
package b.m.d;

public abstract class s {
    /**
     * Both arguments are dropped, unlike in the library adapter.
     */
    public s(n fragmentManager, int behavior) { }

    public abstract androidx.fragment.app.Fragment p(int position);

    public abstract int c();

    public abstract CharSequence e(int position);
}
