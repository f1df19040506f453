package app.util;

import android.util.Log;

public class AppLog {

    private static final String TAG = "Mp3Cutter";

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
