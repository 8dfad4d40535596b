/*
 * Writes debug and error messages to the Android log. The Always variants call toString on the
 * message, so a null message throws.
 */
package it.talvelix.utility;

import android.util.Log;

public class LogUtils {

    public static void traceI(String TAG, Object message) {
    }

    public static void traceD(String TAG, Object message) {
    }

    public static void traceDAlways(String TAG, Object message) {
        Log.d(TAG, message.toString());
    }

    public static void traceE(String TAG, Object message) {
    }

    public static void traceEAlways(String TAG, Object message) {
        Log.e(TAG, message.toString());
    }

}
