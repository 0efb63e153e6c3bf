/*
 * Static error logging under one fixed tag that writes nothing unless the public enabled flag,
 * false at start, is set to true.
 */
package jalvenia.eye.photoeditor;

import android.util.Log;

public class jalvenia_Logger {
    private static final String TAG = "SimpleCropView";
    public static boolean enabled = false;

    public static void e(String message) {
        if (enabled) {
            Log.e(TAG, message);
        }
    }

    public static void e(String message, Throwable throwable) {
        if (enabled) {
            Log.e(TAG, message, throwable);
        }
    }
}
