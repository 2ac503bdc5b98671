/*
 * Writes debug messages to logcat under one fixed tag.
 */
package app.util;

import android.util.Log;

public class LogUtils {

    public static void debug(String msg) {
        Log.d("ValetParking", msg);

    }
}
