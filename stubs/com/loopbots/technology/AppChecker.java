// Stand-in for the maker's cross-promotion library (not served here): it opens the store's
// listing of more apps.
package com.loopbots.technology;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppChecker {
    private final Context context;

    public AppChecker(Context context) {
        this.context = context;
    }

    /** onExit: the caller is leaving, so the listing opens in a task of its own. */
    public void show_recommendedApps(boolean onExit) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=photo%20frame"));
        if (onExit) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
