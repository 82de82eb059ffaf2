/*
 * Inflates layout_base from the held context with no parent, so the caller must attach the view
 * itself and the root's layout params are dropped.
 */
package app.ui.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import fyahrebrands.purple.opvod.R;

public class LayoutHelper {
    public final Context context;

    public LayoutHelper(Context context) {
        this.context = context;
    }

    public View getLayout() {
        return LayoutInflater.from(context).inflate(R.layout.layout_base, null);
    }
}
