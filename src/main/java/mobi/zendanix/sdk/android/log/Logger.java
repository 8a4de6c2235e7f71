/*
 * Static switch over android.util.Log: every message goes out under one fixed tag, and clearing
 * the public ENABLE flag silences all three methods.
 */
package mobi.zendanix.sdk.android.log;

import android.util.Log;

public class Logger {
    public static boolean ENABLE = true;
    private static final String TAG = "BillingSDK";

    public static void d(String message) {
        if (ENABLE) {
            Log.d(TAG, message);
        }
    }

    public static void e(String message) {
        if (ENABLE) {
            Log.e(TAG, message);
        }
    }

    public static void e(Throwable throwable) {
        if (ENABLE) {
            // String.valueOf keeps a null throwable from breaking the message, and the throwable
            // is passed on so its stack trace is logged.
            Log.e(TAG, String.valueOf(throwable), throwable);
        }
    }
}
