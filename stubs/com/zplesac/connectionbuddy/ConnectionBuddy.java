// Replacement for the ConnectionBuddy library (not served here): it answers a network check from
// the device's ConnectivityManager instead of sending a request.
package com.zplesac.connectionbuddy;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zplesac.connectionbuddy.interfaces.NetworkRequestCheckListener;

public class ConnectionBuddy {
    private static final ConnectionBuddy instance = new ConnectionBuddy();
    private ConnectivityManager connectivityManager;

    public static ConnectionBuddy getInstance() {
        return instance;
    }

    public void init(Context context) {
        connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void hasNetworkConnection(NetworkRequestCheckListener listener) {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            listener.onResponseObtained();
        } else {
            listener.onNoResponse();
        }
    }
}
