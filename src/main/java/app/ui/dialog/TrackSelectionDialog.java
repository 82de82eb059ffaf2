/*
 * Shows a tabbed dialog with one page per audio, video or text renderer, where the user picks
 * tracks and applies them to a track selector. newInstance reads the selector's mapped track info
 * and current parameters. setupRenderers builds a TrackSelectionPage for each supported renderer
 * index. Each page keeps its disabled flag and override list, which the embedded
 * TrackSelectionView updates. On OK, the positive listener copies every page's state into fresh
 * parameters and passes them to the selector. The pager adapter maps tab positions to pages, and
 * rendererTypes supplies the tab titles.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import b.m.d.d_2;
import b.m.d.n;
import b.m.d.s;

import c.d.a.a.l2.v0;
import c.d.a.a.n2.f_2;
import c.d.a.a.n2.j;

import com.google.android.material.tabs.TabLayout;
import com.purple.player.iptv.view.TrackSelectionView;

import fyahrebrands.purple.opvod.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A dialog for selecting tracks. */
public class TrackSelectionDialog extends d_2 {

    /**
     * Keys are renderer indexes, so they can have gaps: with supported renderers 0 and 2 the keys
     * are 0 and 2. Pages are added in ascending index order, so valueAt(position) and
     * rendererTypes.get(position) always refer to the same renderer.
     */
    public final SparseArray<TrackSelectionPage> pageFragments;
    public final ArrayList<Integer> rendererTypes;

    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnDismissListener dismissListener;

    /** Creates a dialog instance. */
    public static TrackSelectionDialog newInstance(
            f_2 trackSelector,
            DialogInterface.OnDismissListener onDismissListener) {
        j.a_2 mappedTrackInfo = trackSelector.g();
        c.d.a.a.q2.g_2.e(mappedTrackInfo);
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        f_2.d_2 parameters = trackSelector.s();
        dialog.setupRenderers(R.string.track_selection_title, mappedTrackInfo, parameters,
                /* allowAdaptiveSelections= */ true, /* allowMultipleOverrides= */ false,
                (dialogInterface, which) -> {
                    // The loop covers every renderer index, including those with no page. For
                    // those, isRendererDisabled returns false and getTrackOverrides returns an
                    // empty list, so no override is passed.
                    f_2.e_2 dialogParameters = parameters.q();
                    for (int i = 0; i < mappedTrackInfo.c(); i++) {
                        dialogParameters.e(i);
                        dialogParameters.i(i, dialog.isRendererDisabled(i));
                        List<f_2.f_3> existingOverrides = dialog.getTrackOverrides(i);
                        if (!existingOverrides.isEmpty()) {
                            // Only the first element of the override list is passed on.
                            dialogParameters.j(
                                    i, mappedTrackInfo.f(i), existingOverrides.get(0));
                        }
                    }
                    // The rebuilt parameters are handed to the selector once, after every renderer
                    // has been processed.
                    trackSelector.K(dialogParameters);
                },
                onDismissListener);
        return dialog;
    }

    public static boolean isTrackGroupSupported(j.a_2 mappedTrackInfo, int rendererIndex) {
        // A renderer is shown only if field b of its track-group object is nonzero and its type
        // passes isRendererType.
        return mappedTrackInfo.f(rendererIndex).b != 0
                && isRendererType(mappedTrackInfo.e(rendererIndex));
    }

    public static String getRendererTitle(Resources resources, int rendererType) {
        return getRendererTitleText(resources, rendererType);
    }

    /** Returns whether there is a selectable track in the specified selector. */
    public static boolean hasTracks(f_2 trackSelector) {
        j.a_2 mappedTrackInfo = trackSelector.g();
        // A selector with no mapped track info counts as having no tracks.
        return mappedTrackInfo != null && hasTrackGroups(mappedTrackInfo);
    }

    public static boolean hasTrackGroups(j.a_2 mappedTrackInfo) {
        for (int i = 0; i < mappedTrackInfo.c(); i++) {
            if (isTrackGroupSupported(mappedTrackInfo, i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The collections start empty; setupRenderers must fill them before the view is built, or the
     * pager has no pages.
     */
    public TrackSelectionDialog() {
        pageFragments = new SparseArray<>();
        rendererTypes = new ArrayList<>();
        H1(true);
    }

    @Override
    public Dialog V1(Bundle savedInstanceState) {
        final Dialog dialog = new b.b.k.g_2(m(), R.style.TrackSelectionDialogThemeOverlay);
        dialog.getWindow().setDimAmount(0); // Keeps the content behind the dialog undimmed
        return dialog;
    }

    public boolean isRendererDisabled(int rendererIndex) {
        TrackSelectionPage page = pageFragments.get(rendererIndex);
        // A renderer with no page is reported as enabled.
        return page != null && page.isDisabled;
    }

    public List<f_2.f_3> getTrackOverrides(int rendererIndex) {
        TrackSelectionPage page = pageFragments.get(rendererIndex);
        return page == null ? Collections.emptyList() : page.overrides;
    }

    public final void setupRenderers(
            int titleId,
            j.a_2 mappedTrackInfo,
            f_2.d_2 trackSelectionParameters,
            boolean allowAdaptiveSelections,
            boolean allowMultipleOverrides,
            DialogInterface.OnClickListener positiveClickListener,
            DialogInterface.OnDismissListener dismissListener) {
        this.positiveListener = positiveClickListener;
        this.dismissListener = dismissListener;
        for (int i = 0; i < mappedTrackInfo.c(); i++) {
            if (isTrackGroupSupported(mappedTrackInfo, i)) {
                int trackType = mappedTrackInfo.e(i);
                v0 trackGroups = mappedTrackInfo.f(i);
                TrackSelectionPage selectionPage = new TrackSelectionPage();
                // Each page starts from the current parameters: s(i) gives the initial disabled
                // flag and t(i, trackGroups) gives the initial override, possibly null.
                selectionPage.configure(
                        mappedTrackInfo,
                        i,
                        trackSelectionParameters.s(i),
                        trackSelectionParameters.t(i, trackGroups),
                        allowAdaptiveSelections,
                        allowMultipleOverrides);
                // The page is stored and its type appended in the same step, which keeps the two
                // collections paired by position.
                pageFragments.put(i, selectionPage);
                rendererTypes.add(trackType);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Assumes setupRenderers has set a non-null dismiss listener; if it has not, dismissing
        // throws.
        dismissListener.onDismiss(dialog);
    }

    @Override
    public View v0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.track_selection_dialog, container, false);
        TabLayout tabLayout = root.findViewById(R.id.track_selection_dialog_tab_layout);
        ViewPager viewPager = root.findViewById(R.id.track_selection_dialog_view_pager);
        Button cancelButton = root.findViewById(R.id.track_selection_dialog_cancel_button);
        Button okButton = root.findViewById(R.id.track_selection_dialog_ok_button);
        viewPager.setAdapter(new TrackSelectionPagerAdapter(s()));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.J(O().getColor(com.fof.android.vlcplayer.R.color.white), O().getColor(R.color.selected_color));
        // With only one supported renderer, for example audio alone, the tab row is hidden and
        // only that page shows.
        tabLayout.setVisibility(pageFragments.size() > 1 ? View.VISIBLE : View.GONE);
        cancelButton.setOnClickListener(this::onNegativeClick);
        okButton.setOnClickListener(this::onPositiveClick);
        return root;
    }

    private void onNegativeClick(View view) {
        // Cancel only calls R1, so the selector parameters change only through OK.
        R1();
    }

    private void onPositiveClick(View view) {
        // The positive listener runs before R1, so the parameters are applied while the pages
        // still hold the user's choices.
        positiveListener.onClick(T1(), DialogInterface.BUTTON_POSITIVE);
        R1();
    }

    // Renderer types: 1 audio, 2 video, 3 text
    public static boolean isRendererType(int rendererType) {
        // Any other type gets no page, which keeps getRendererTitleText from reaching its throwing
        // default.
        return rendererType == 1
                || rendererType == 2
                || rendererType == 3;
    }

    public static String getRendererTitleText(Resources resources, int rendererType) {
        switch (rendererType) {
            case 1:
                return resources.getString(R.string.exo_track_selection_title_audio);
            case 2:
                return resources.getString(R.string.exo_track_selection_title_video);
            case 3:
                return resources.getString(R.string.exo_track_selection_title_text);
            default:
                // Pages never reach this branch, because only types accepted by isRendererType are
                // stored in rendererTypes.
                throw new IllegalArgumentException();
        }
    }

    /** Fragment to show a track selection in tab of the track selection dialog. */
    public static final class TrackSelectionPage extends Fragment
            implements TrackSelectionView.TrackSelectionListener {

        public int rendererIndex;
        public j.a_2 mappedTrackInfo;
        public boolean allowAdaptive;
        public boolean allowMultipleOverrides;

        /**
         * Set by configure, then replaced whenever the view reports a change; the dialog reads
         * them when OK is pressed.
         */
        public boolean isDisabled;
        public List<f_2.f_3> overrides;

        public TrackSelectionPage() {
            H1(true);
        }

        public void configure(
                j.a_2 mappedTrackInfo,
                int rendererIndex,
                boolean isDisabled,
                f_2.f_3 override,
                boolean allowAdaptive,
                boolean allowMultipleOverrides) {
            this.mappedTrackInfo = mappedTrackInfo;
            this.rendererIndex = rendererIndex;
            this.isDisabled = isDisabled;
            this.overrides =
                    override == null ? Collections.emptyList() : Collections.singletonList(override);
            this.allowAdaptive = allowAdaptive;
            this.allowMultipleOverrides = allowMultipleOverrides;
        }

        // TrackSelectionView.TrackSelectionListener

        @Override
        public void onTrackSelectionChanged(boolean isDisabled, List<f_2.f_3> overrides) {
            // The list from the view is stored as given, replacing the earlier one.
            this.isDisabled = isDisabled;
            this.overrides = overrides;
        }

        @Override
        public View v0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.exo_track_selection_dialognew, container, false);
            TrackSelectionView trackSelectionView =
                    rootView.findViewById(R.id.exo_track_selection_view);
            // The disable option is hidden, so this page offers no disable choice.
            trackSelectionView.setShowDisableOption(false);
            trackSelectionView.setAllowMultipleOverrides(allowMultipleOverrides);
            trackSelectionView.setAllowAdaptiveSelections(allowAdaptive);
            // The view is initialised from the page's current fields, so a recreated page view
            // shows the latest choices rather than the original ones.
            trackSelectionView.init(
                    mappedTrackInfo, rendererIndex, isDisabled, overrides, null, this);
            return rootView;
        }
    }

    public final class TrackSelectionPagerAdapter extends s {

        public TrackSelectionPagerAdapter(n fm) {
            super(fm, 1);
        }

        @Override
        public Fragment p(int position) {
            // SparseArray positions follow ascending key order, so tab order follows renderer
            // index.
            return pageFragments.valueAt(position);
        }

        @Override
        public int c() {
            return pageFragments.size();
        }

        @Override
        public CharSequence e(int position) {
            // The title comes from the renderer type at the same position as the page.
            return getRendererTitle(
                    TrackSelectionDialog.this.O(),
                    rendererTypes.get(position));
        }
    }
}
