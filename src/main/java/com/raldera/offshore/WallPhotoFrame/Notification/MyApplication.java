/*
 * Runs once per process before any activity: it points the network checker at the application
 * context and creates the static interstitial that screens later use.
 */
package com.raldera.offshore.WallPhotoFrame.Notification;

import android.app.Application;

import com.google.android.gms.ads.InterstitialAd;
import com.zplesac.connectionbuddy.ConnectionBuddy;

public class MyApplication extends Application {
    /** The one interstitial that every screen shows and reloads. */
    public static InterstitialAd interstitial;

    @Override
    public void onCreate() {
        super.onCreate();
        ConnectionBuddy.getInstance().init(this);
        interstitial = new InterstitialAd(this);
    }
}
