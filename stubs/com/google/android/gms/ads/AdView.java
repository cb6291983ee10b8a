// Stand-in for the Google Mobile Ads SDK (not served here): loadAd shows a plain placeholder
// banner; nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.parseColor("#FFC107"));
        setTextColor(Color.BLACK);
        setText("Ad");
    }

    /** The placeholder never fails to load, so the listener is never called. */
    public void setAdListener(AdListener listener) {
    }
}
