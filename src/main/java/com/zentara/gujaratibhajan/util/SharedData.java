/*
 * Keeps watched and favorite video titles in one private preferences file, with favorites stored
 * under the video key plus a "Fav" prefix.
 */
package com.zentara.gujaratibhajan.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedData {
    private static final String PREF_FILE = "Youtube_Shared_Prefs";
    private static final String PREF_WATCHED = "video_watched";

    /**
     * Readers get the same file the writers below use.
     */
    public static SharedPreferences getSharedPref(Context context) {
        return context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    public static void addWatchedVideo(Context context, String videoKey,String videoTitle) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Re-adding a key overwrites its title; apply updates memory at once and writes to disk in
        // the background.
        editor.putString(videoKey, videoTitle);
        editor.apply();
    }

    public static void addFavoriteVideo(Context context,String videoKey,String videoTitle){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Key "abc" becomes "Favabc", apart from the watched entry "abc".
        String key = "Fav" + videoKey;
        editor.putString(key, videoTitle);
        editor.apply();
    }

    public static void removeFavoriteVideo(Context context,String videoKey){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Must build the same key as addFavoriteVideo; removing an absent key changes nothing.
        String key = "Fav" + videoKey;
        editor.remove(key);
        editor.apply();
    }
}
