/*
 * Drives MainActivity under Robolectric to check its layout and window flags, its HTTP request
 * against a MockWebServer, and how the track dialog writes to trackSelector. The static helpers
 * are shared with Launch. launch holds back background work so the progress view can be seen
 * before and after the request. openTracks and click idle the main looper after each tap so posted
 * work runs, and tabs reads the dialog's tab row.
 */
package app.ui;

import static android.view.WindowManager.LayoutParams.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import c.d.a.a.n2.f_2;

import fyahrebrands.purple.opvod.R;

import java.util.*;

import okhttp3.mockwebserver.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    final MockWebServer server = new MockWebServer();

    static MainActivity launch(Intent intent) {
        List<Runnable> background = new ArrayList<>();
        // Background runnables are queued instead of run, so the progress view can be checked
        // while the request has not started.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        View progress = activity.findViewById(R.id.main_progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        background.forEach(Runnable::run);
        // The queued work has just run on this thread; idling the main looper then delivers what
        // it posted, after which the progress view must be gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, progress.getVisibility());
        return activity;
    }

    static Dialog openTracks(MainActivity activity) {
        activity.tracksButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    static String tabs(Dialog dialog) {
        ViewGroup tabs = dialog.findViewById(R.id.track_selection_dialog_tab_layout);
        // The result starts with shown or hidden for the row's visibility, then each tab's text;
        // the children are read as TextViews.
        String titles = tabs.getVisibility() == View.VISIBLE ? "shown:" : "hidden:";
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles += " " + ((TextView) tabs.getChildAt(i)).getText();
        }
        return titles;
    }

    String fetch(Intent intent) throws Exception {
        return launch(intent.setData(Uri.parse(server.url("/").toString()))).responseView.getText().toString();
    }

    static void click(Dialog dialog, int id, int... row) {
        View view = dialog.findViewById(id);
        (row.length == 0 ? view : ((ViewGroup) view).getChildAt(row[0])).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void baseScreenHoldsOwnLayoutFullScreen() throws Exception {
        MainActivity activity = launch(new Intent());
        // The activity's own layout must sit two levels inside base_sublayout.
        assertSame(activity.findViewById(R.id.base_sublayout), activity.tracksButton.getParent().getParent());
        int flags = FLAG_FULLSCREEN | FLAG_KEEP_SCREEN_ON;
        assertEquals(flags, activity.getWindow().getAttributes().flags & flags);
    }

    @Test
    public void fetchPostsBodyWithHeadersAndShowsResponseOrError() throws Exception {
        server.enqueue(new MockResponse().setBody("served"));
        assertEquals("served", fetch(new Intent().putExtra("body", "a=1").putExtra("headers", new HashMap<>(Map.of("X-Token", "t1")))));
        RecordedRequest request = server.takeRequest();
        assertEquals("POST a=1 t1", request.getMethod() + " " + request.getBody().readUtf8() + " " + request.getHeader("X-Token"));
        server.enqueue(new MockResponse().setResponseCode(500).setBody("oops"));
        assertEquals("Internal server error", fetch(new Intent()));
        assertEquals("GET", server.takeRequest().getMethod());
        server.enqueue(new MockResponse());
        assertEquals("Unknown error", fetch(new Intent()));
        // After shutdown the request cannot connect, and the expected text is again Internal
        // server error.
        server.shutdown();
        assertEquals("Internal server error", fetch(new Intent()));
    }

    @Test
    public void tracksDialogWritesChoiceOnOkOnlyAndNeedsTracks() throws Exception {
        MainActivity activity = launch(new Intent().putExtra("audio", new String[] {"en", "fr,de"}).putExtra("text", new String[] {"sub"}));
        f_2.d_2 before = activity.trackSelector.s();
        Dialog dialog = openTracks(activity);
        assertEquals("shown: Audio Text", tabs(dialog));
        // The audio tab's rows are Auto, en, fr, de, so row 2 is fr; Cancel must leave the
        // parameters object untouched.
        click(dialog, R.id.exo_track_selection_view, 2);
        click(dialog, R.id.track_selection_dialog_cancel_button);
        assertSame(before, activity.trackSelector.s());
        assertTrue(activity.tracksButton.isEnabled());

        dialog = openTracks(activity);
        click(dialog, R.id.exo_track_selection_view, 2); // fr, then de: adaptive, one override of the second group
        click(dialog, R.id.exo_track_selection_view, 3);
        click(dialog, R.id.track_selection_dialog_ok_button);
        f_2.f_3 override = activity.trackSelector.s().t(0, activity.trackSelector.g().f(0));
        assertEquals(1, override.groupIndex);
        assertArrayEquals(new int[] {0, 1}, override.tracks);
        assertTrue(activity.tracksButton.isEnabled());

        click(openTracks(activity), R.id.exo_track_selection_view, 0); // Auto
        click(ShadowDialog.getLatestDialog(), R.id.track_selection_dialog_ok_button);
        // Choosing Auto and pressing OK clears renderer 0's override.
        assertNull(activity.trackSelector.s().t(0, activity.trackSelector.g().f(0)));

        // A single renderer with tracks gives one tab, and the tab row is expected to be hidden.
        assertEquals("hidden: Video", tabs(openTracks(launch(new Intent().putExtra("video", new String[] {"720p,1080p"})))));
        // No track extras means no tracks, so the button stays disabled.
        assertFalse(launch(new Intent()).tracksButton.isEnabled());
    }
}
