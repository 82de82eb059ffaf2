// Stand-in for the material library's TabLayout: a row of text tabs, one per page of a ViewPager.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class TabLayout extends LinearLayout {
    public ViewPager viewPager;
    public int normalColor, selectedColor;

    public TabLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Old tabs are kept, so a second call adds more; the library's TabLayout rebuilds from the
     * adapter.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        for (int i = 0; i < viewPager.adapter.c(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.adapter.e(i));
            tab.setPadding(24, 24, 24, 24);
            int position = i;
            tab.setOnClickListener(view -> {
                viewPager.setCurrentItem(position);
                J(normalColor, selectedColor);
            });
            addView(tab);
        }
    }

    public void J(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == viewPager.currentItem ? selectedColor : normalColor);
        }
    }
}
