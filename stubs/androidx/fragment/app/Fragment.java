// Stand-in for the fragment library's Fragment: the framework Fragment under the shortened names.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {
    public void H1(boolean retain) { setRetainInstance(retain); }

    public View v0(LayoutInflater inflater, ViewGroup container, Bundle state) { return null; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) { return v0(inflater, container, state); }
}
