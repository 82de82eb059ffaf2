/*
 * Turns the launching Intent's string-array extras into one track-group list per TRACK_TYPES
 * entry, enables the Tracks button when TrackSelectionDialog.hasTracks allows, and starts one
 * HttpRequestTask for the Intent's data URL. Through RequestCallback the task reads headers and
 * body from the Intent's extras, onResponse stores the text, onSuccess shows the last stored text,
 * and onError shows the error.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import app.ui.base.BaseActivity;
import app.ui.dialog.HttpRequestTask;
import app.ui.dialog.TrackSelectionDialog;

import c.d.a.a.l2.v0;
import c.d.a.a.n2.f_2;
import c.d.a.a.n2.j;

import fyahrebrands.purple.opvod.R;

import java.util.HashMap;
import java.util.stream.Stream;

import okhttp3.RequestBody;

/** The start: shows what the Intent's URL answers; Tracks opens the track selection for the Intent's tracks. */
public class MainActivity extends BaseActivity implements HttpRequestTask.RequestCallback {

    /**
     * Entry i names the Intent extra read for renderer i, which onCreate gives the i-th of the
     * types 1, 2, 3; Launch reads system properties with the same names.
     */
    public static final String[] TRACK_TYPES = {"audio", "video", "text"};

    public final f_2 trackSelector = new f_2();
    public TextView responseView;
    public Button tracksButton;
    private String response;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        responseView = findViewById(R.id.main_text);
        tracksButton = findViewById(R.id.main_tracks_button);

        Intent intent = getIntent();
        v0[] trackGroups = new v0[TRACK_TYPES.length];
        for (int i = 0; i < TRACK_TYPES.length; i++) {
            String[] groups = intent.getStringArrayExtra(TRACK_TYPES[i]);
            // Each string of the extra is one group, split on commas into its track labels, so
            // {"en", "fr,de"} gives [[en], [fr, de]]; a missing extra gives no groups instead of
            // null.
            trackGroups[i] = new v0(Stream.of(groups == null ? new String[0] : groups).map(group -> group.split(","))
                    .toArray(String[][]::new));
        }
        trackSelector.currentMappedTrackInfo = new j.a_2(new int[] {1, 2, 3}, trackGroups);
        tracksButton.setEnabled(TrackSelectionDialog.hasTracks(trackSelector));
        tracksButton.setOnClickListener(view -> {
            // The button stays disabled until the dismiss callback below re-enables it, so a
            // second tap cannot open a second dialog while one is showing.
            tracksButton.setEnabled(false);
            TrackSelectionDialog.newInstance(trackSelector, dialog -> tracksButton.setEnabled(true))
                    .show(getFragmentManager(), null);
        });

        new HttpRequestTask(this, intent.hasExtra("body") ? 11111 : 0, intent.getDataString(),
                findViewById(R.id.main_progress), this).execute();
    }

    @Override
    public void onRequestStart() {
        responseView.setText("");
    }

    @Override
    public HashMap<String, String> getHeaders() {
        // Gives null when the Intent has no headers extra; an extra of another serializable type
        // fails this cast.
        return (HashMap<String, String>) getIntent().getSerializableExtra("headers");
    }

    @Override
    public void onSuccess() {
        responseView.setText(response);
    }

    @Override
    public void onResponse(String response) {
        this.response = response;
    }

    @Override
    public void onError(String error) {
        responseView.setText(error);
    }

    @Override
    public RequestBody getRequestBody() {
        String body = getIntent().getStringExtra("body");
        return body == null ? null : RequestBody.create(body, null);
    }
}
