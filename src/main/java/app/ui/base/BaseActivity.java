/*
 * Gives each screen a shared window setup: on creation it adds the full-screen and keep-screen-on
 * flags, fades in, and hands LayoutHelper's layout to setContentView. After that, the overridden
 * setContentView(int) puts later layouts inside the base_sublayout container.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.ui.layout.LayoutHelper;

import b.b.k.c_2;
import b.b.k.e_2;

import fyahrebrands.purple.opvod.R;

public abstract class BaseActivity extends c_2 {

    public RelativeLayout baseLayout, contentLayout;
    public LayoutHelper layoutHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        e_2.A(true);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        layoutHelper = new LayoutHelper(BaseActivity.this);
        setContentView(layoutHelper.getLayout());
    }

    // Inflates the given layout into the base container instead of replacing the whole content.
    @Override
    public void setContentView(int layoutResId) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // base_sublayout must already be in the window when this runs; if it is not, findViewById
        // returns null and removeAllViews throws.
        baseLayout = findViewById(R.id.base_sublayout);
        contentLayout = baseLayout;
        View innerView = inflater.inflate(layoutResId, null);
        // Clearing first makes each call replace the earlier content instead of stacking views.
        contentLayout.removeAllViews();
        contentLayout.addView(innerView);

    }
}
