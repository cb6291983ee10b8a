package com.raldera.offshore.WallPhotoFrame.new_utility;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import com.raldera.offshore.WallPhotoFrame.Notification.SharedPreferenceManager;

import java.util.Locale;

public class GlobalFunction {
    Context context;
    SharedPreferenceManager sharedPreferenceManager;

    public GlobalFunction(Context context) {
        this.context = context;
        sharedPreferenceManager = new SharedPreferenceManager(context);
    }

    /** Applies the language saved by ChangeLanguage to this context's resources. */
    public void set_locale_language() {
        String language = sharedPreferenceManager.get_Language();
        if (language.isEmpty()) {
            return;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Stand-in for the analytics service, which is not served here: it only logs the screen view. */
    public void sendAnalyticsData(String screenName, String action) {
        Log.i("Analytics", screenName + ": " + action);
    }
}
