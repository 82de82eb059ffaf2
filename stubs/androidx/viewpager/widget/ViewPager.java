// Stand-in for the ViewPager library: shows the view of one of its adapter's page fragments at a time.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import b.m.d.s;

public class ViewPager extends FrameLayout {
    public s adapter;
    public int currentItem;

    public ViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdapter(s adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        removeAllViews();
        // Past the count the pager stays empty; the library ViewPager clamps instead.
        if (item < adapter.c()) {
            addView(adapter.p(item).v0(LayoutInflater.from(getContext()), this, null));
        }
    }
}
