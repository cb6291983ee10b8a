// Replacement for the ConnectionBuddy library (not served here): the answer of a network check.
package com.zplesac.connectionbuddy.interfaces;

public interface NetworkRequestCheckListener {
    void onResponseObtained();

    void onNoResponse();
}
