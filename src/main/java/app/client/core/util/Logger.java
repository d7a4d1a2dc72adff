/*
 * Writes info and error lines to the system log under one shared tag.
 */
package app.client.core.util;

import android.util.Log;

public class Logger {

    public static final String TAG = "mitao";

    public static void log(String msg) {
        // A null message is logged as the text "null".
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
