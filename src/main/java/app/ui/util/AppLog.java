/*
 * Writes a message to the Android debug log under the given tag.
 */
package app.ui.util;

import android.util.Log;

public class AppLog {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
