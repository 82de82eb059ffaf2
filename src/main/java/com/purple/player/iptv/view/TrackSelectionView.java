/*
 * Shows one renderer's tracks as checkable rows and turns taps into a disabled flag plus per-group
 * overrides, which go to the listener after every tap. setShowDisableOption must come before init,
 * which reads it while building rows, loads the given overrides and rebuilds every row. Each row's
 * tag is its {group, track} pair, or null for None and Auto; onClick edits the state from that
 * tag, and updateViews rechecks all rows from it.
 */
package com.purple.player.iptv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import c.d.a.a.n2.f_2;
import c.d.a.a.n2.j;

import fyahrebrands.purple.opvod.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

/** A vertical list of checkable rows for one renderer: "None", "Auto", then each track of each of its groups. */
public class TrackSelectionView extends LinearLayout implements View.OnClickListener {

    public boolean showDisableOption, allowMultipleOverrides, allowAdaptiveSelections, isDisabled;
    public final Map<Integer, f_2.f_3> overrides = new HashMap<>();
    public TrackSelectionListener listener;
    public View disableView;

    public TrackSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setShowDisableOption(boolean showDisableOption) {
        this.showDisableOption = showDisableOption;
    }

    public void setAllowMultipleOverrides(boolean allowMultipleOverrides) {
        this.allowMultipleOverrides = allowMultipleOverrides;
    }

    public void setAllowAdaptiveSelections(boolean allowAdaptiveSelections) {
        this.allowAdaptiveSelections = allowAdaptiveSelections;
    }

    public void init(j.a_2 mappedTrackInfo, int rendererIndex, boolean isDisabled, List<f_2.f_3> overrides,
            Comparator<String> trackComparator, TrackSelectionListener listener) {
        this.isDisabled = isDisabled;
        this.listener = listener;
        this.overrides.clear();
        overrides.forEach(override -> this.overrides.put(override.groupIndex, override));
        removeAllViews();
        // Without the None row disableView is null, so no tap can set isDisabled, and an init with
        // isDisabled true leaves every row unchecked.
        disableView = showDisableOption ? addRow(getContext().getString(R.string.exo_track_selection_none), null) : null;
        addRow(getContext().getString(R.string.exo_track_selection_auto), null);
        // With groups [[en], [fr, de]] and no None row, the children are Auto, en, fr, de, tagged
        // null, {0,0}, {1,0}, {1,1}.
        String[][] groups = mappedTrackInfo.f(rendererIndex).groups;
        for (int group = 0; group < groups.length; group++) {
            for (int track = 0; track < groups[group].length; track++) {
                addRow(groups[group][track], new int[] {group, track});
            }
        }
        updateViews();
    }

    private View addRow(String text, int[] groupAndTrack) {
        CheckedTextView row = (CheckedTextView) LayoutInflater.from(getContext())
                .inflate(android.R.layout.simple_list_item_multiple_choice, this, false);
        row.setText(text);
        row.setTag(groupAndTrack);
        row.setOnClickListener(this);
        addView(row);
        return row;
    }

    @Override
    public void onClick(View view) {
        int[] groupAndTrack = (int[]) view.getTag();
        isDisabled = view == disableView;
        // None and Auto both drop every override; they differ only in isDisabled, which is set
        // just above.
        if (groupAndTrack == null) {
            overrides.clear();
        } else {
            int group = groupAndTrack[0], track = groupAndTrack[1];
            f_2.f_3 override = overrides.get(group);
            // An existing override of the tapped group is toggled: with {1: [0]}, tapping {1,1}
            // gives [0, 1], tapping it again gives [0], and emptying the list removes the group.
            if (allowAdaptiveSelections && override != null) {
                int[] tracks = contains(override, track)
                        ? Arrays.stream(override.tracks).filter(t -> t != track).toArray()
                        : IntStream.concat(Arrays.stream(override.tracks), IntStream.of(track)).sorted().toArray();
                if (tracks.length == 0) {
                    overrides.remove(group);
                } else {
                    overrides.put(group, new f_2.f_3(group, tracks));
                }
            } else {
                // Otherwise the group gets a one-track override, and unless several are allowed,
                // every other group's override is dropped first.
                if (!allowMultipleOverrides) {
                    overrides.clear();
                }
                overrides.put(group, new f_2.f_3(group, track));
            }
        }
        updateViews();
        // The listener gets a copy, so later taps don't change a list it holds; its order follows
        // the HashMap and is unspecified.
        listener.onTrackSelectionChanged(isDisabled, new ArrayList<>(overrides.values()));
    }

    private void updateViews() {
        for (int i = 0; i < getChildCount(); i++) {
            CheckedTextView row = (CheckedTextView) getChildAt(i);
            int[] groupAndTrack = (int[]) row.getTag();
            // None is checked exactly when disabled; when not disabled, Auto is checked if there
            // are no overrides, and a track row is checked if its group's override holds its
            // track.
            row.setChecked(row == disableView ? isDisabled : !isDisabled && (groupAndTrack == null
                    ? overrides.isEmpty() : contains(overrides.get(groupAndTrack[0]), groupAndTrack[1])));
        }
    }

    private static boolean contains(f_2.f_3 override, int track) {
        return override != null && Arrays.stream(override.tracks).anyMatch(t -> t == track);
    }

    public interface TrackSelectionListener {
        void onTrackSelectionChanged(boolean isDisabled, List<f_2.f_3> overrides);
    }
}
