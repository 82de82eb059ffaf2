/*
 * Runs MainActivity once under Robolectric from JVM system properties and prints what it shows
 * instead of asserting. url sets the Intent data and body an optional body extra; audio, video and
 * text each take groups separated by semicolons, with commas between tracks as onCreate splits
 * them. When the Tracks button is enabled, it also prints the dialog's tab titles.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: see README. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("url", "")));
        if (System.getProperty("body") != null) {
            intent.putExtra("body", System.getProperty("body"));
        }
        for (String type : MainActivity.TRACK_TYPES) {
            if (System.getProperty(type) != null) {
                intent.putExtra(type, System.getProperty(type).split(";"));
            }
        }
        MainActivity activity = MainActivityTest.launch(intent);
        System.out.println("Text: " + activity.responseView.getText() + "\nTracks enabled: " + activity.tracksButton.isEnabled());
        if (activity.tracksButton.isEnabled()) {
            System.out.println("Tabs " + MainActivityTest.tabs(MainActivityTest.openTracks(activity)));
        }
    }
}
