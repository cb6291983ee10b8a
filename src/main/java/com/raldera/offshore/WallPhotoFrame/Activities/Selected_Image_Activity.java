/*
 * Builds its screen in code as a single ImageView showing the drawable id in the static
 * MainActivity.selecteddrawable, so that field must hold a valid id before the activity starts.
 */
package com.raldera.offshore.WallPhotoFrame.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/** Shows the frame chosen on the main screen (MainActivity.selecteddrawable). */
public class Selected_Image_Activity extends AppCompatActivity {
    ImageView iv_frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iv_frame = new ImageView(this);
        iv_frame.setImageResource(MainActivity.selecteddrawable);
        setContentView(iv_frame);
    }
}
