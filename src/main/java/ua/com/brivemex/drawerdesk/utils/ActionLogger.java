package ua.com.brivemex.drawerdesk.utils;

import android.content.Context;
import android.util.Log;

/**
 * Records user actions: 1 rated on exit, 2 store opened from the ad-removal button.
 */
public class ActionLogger {

    public static void logAction(int code, Context context) {
        // Only writes to logcat, under tag "action", with the package name and code.
        Log.i("action", context.getPackageName() + " action " + code);
    }
}
