/*
 * Keeps a launch count and an opt-out flag in a preferences file of its own. onStart adds one per
 * call, and showRateDialogIfNeeded compares the count with LAUNCH_TIMES, so a caller that wants
 * the current launch counted must call onStart first. Rate now ends the prompts for good, and
 * later starts the count over.
 */
package com.raldera.offshore.WallPhotoFrame.Activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.raldera.offshore.WallPhotoFrame.R;

/** Counts launches and, from the LAUNCH_TIMES-th on, asks the user to rate the app. */
public class RateThisApp {
    public static final int LAUNCH_TIMES = 5;
    public static final String PREFERENCES = "RateThisApp";
    public static final String LAUNCH_COUNT = "launch_count";
    public static final String OPT_OUT = "opt_out";

    public static void onStart(Context context) {
        SharedPreferences preferences = preferences(context);
        // apply saves in the background but updates the in-memory value at once, so a check right
        // after already sees the new count.
        preferences.edit().putInt(LAUNCH_COUNT, preferences.getInt(LAUNCH_COUNT, 0) + 1).apply();
    }

    /** Shows the dialog when it is due; returns whether it did. */
    public static boolean showRateDialogIfNeeded(final Context context, int themeId) {
        final SharedPreferences preferences = preferences(context);
        // With LAUNCH_TIMES 5, counts 0 to 4 return false; at 5 and above the dialog shows on each
        // call until a button changes the stored state, and a dismissal by other means changes
        // nothing.
        if (preferences.getBoolean(OPT_OUT, false) || preferences.getInt(LAUNCH_COUNT, 0) < LAUNCH_TIMES) {
            return false;
        }
        new AlertDialog.Builder(context, themeId)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opt-out is stored before the store opens, so it stays set whatever
                        // startActivity does.
                        preferences.edit().putBoolean(OPT_OUT, true).apply();
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                    }
                })
                .setNegativeButton(R.string.rate_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Put off: count the launches again from zero.
                        preferences.edit().putInt(LAUNCH_COUNT, 0).apply();
                    }
                })
                .show();
        return true;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
