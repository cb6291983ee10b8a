/*
 * Builds the about screen in code as one padded TextView showing the app name, a blank line, then
 * the about text, so no layout resource is involved.
 */
package com.raldera.offshore.WallPhotoFrame.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.raldera.offshore.WallPhotoFrame.R;

public class About_Us extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setPadding(32, 32, 32, 32);
        textView.setText(getString(R.string.app_name) + "\n\n" + getString(R.string.about_text));
        setContentView(textView);
    }
}
