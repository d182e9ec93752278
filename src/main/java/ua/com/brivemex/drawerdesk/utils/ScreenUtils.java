/*
 * Reads and writes the app's values in one private preferences file, named settings, through
 * static helpers that fetch the file on every call. Each write is applied asynchronously, while
 * reads see the new value at once. A getter for a key that has never been written returns its
 * default.
 */
package ua.com.brivemex.drawerdesk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store: screen sides, rating, choice, music, ad mode and selected category.
 */
public class ScreenUtils {

    /**
     * The same name and mode are used everywhere, so every helper shares one store.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    private static void putInt(String key, int value, Context context) {
        // apply writes to disk in the background, so a value is not on disk until that finishes.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void setLongerSide(int side, Context context) {
        putInt("longer_side", side, context);
    }

    public static void setShorterSide(int side, Context context) {
        putInt("shorter_side", side, context);
    }

    // The app is portrait: its width is the shorter side and its height the longer one.
    public static int getScreenWidth(Context context) {
        // Before the sides are stored, both screen getters return 0.
        return prefs(context).getInt("shorter_side", 0);
    }

    public static int getScreenHeight(Context context) {
        return prefs(context).getInt("longer_side", 0);
    }

    public static boolean isNotRated(Context context) {
        return !prefs(context).getBoolean("rated", false);
    }

    public static void markRated(Context context) {
        prefs(context).edit().putBoolean("rated", true).apply();
    }

    public static void saveChoice(int choice, Context context) {
        putInt("choice", choice, context);
    }

    public static boolean isMusicOn(Context context) {
        // Music counts as on until the user turns it off.
        return prefs(context).getBoolean("music", true);
    }

    public static void setMusicEnabled(boolean enabled, Context context) {
        prefs(context).edit().putBoolean("music", enabled).apply();
    }

    public static int getAdMode(Context context) {
        // Defaults to 0, the no-ads mode, until a random mode is stored.
        return prefs(context).getInt("ad_mode", 0);
    }

    public static void setAdMode(int mode, Context context) {
        putInt("ad_mode", mode, context);
    }

    public static void setSelectedTopItem(int item, Context context) {
        putInt("top_item", item, context);
    }
}
