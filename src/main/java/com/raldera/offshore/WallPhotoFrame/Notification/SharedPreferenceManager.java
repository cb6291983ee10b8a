package com.raldera.offshore.WallPhotoFrame.Notification;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceManager {
    public static final String PREFERENCES = "WallPhotoFrame";
    /** Set by the remove-ads purchase; the app itself never writes it. */
    public static final String REMOVE_AD = "remove_ad";
    public static final String LANGUAGE = "language";
    SharedPreferences sharedPreferences;

    public SharedPreferenceManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public boolean get_Remove_Ad() {
        return sharedPreferences.getBoolean(REMOVE_AD, false);
    }

    /** Language code chosen in ChangeLanguage, empty when none was chosen. */
    public String get_Language() {
        return sharedPreferences.getString(LANGUAGE, "");
    }

    public void set_Language(String language) {
        sharedPreferences.edit().putString(LANGUAGE, language).apply();
    }
}
