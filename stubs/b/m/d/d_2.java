// Stand-in for the fragment library's DialogFragment: the framework DialogFragment under the shortened names.
package b.m.d;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Maps the shortened names onto the framework DialogFragment; each call to s wraps the child
 * fragment manager in a new n.
 */
public class d_2 extends android.app.DialogFragment {
    public void H1(boolean retain) { setRetainInstance(retain); }

    public View v0(LayoutInflater inflater, ViewGroup container, Bundle state) { return null; }

    public Dialog V1(Bundle state) { return super.onCreateDialog(state); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) { return v0(inflater, container, state); }

    @Override
    public Dialog onCreateDialog(Bundle state) { return V1(state); }

    public Dialog T1() { return getDialog(); }

    public void R1() { dismiss(); }

    public Activity m() { return getActivity(); }

    public Resources O() { return getResources(); }

    public n s() { return new n(getChildFragmentManager()); }
}
