/*
 * Resolves the frame drawable ids by name once, in the constructor, then gives the GridView an
 * adapter over those ids and a click listener. A click writes the chosen id into MainActivity's
 * static field and then asks MainActivity to start the frame's screen, whose onCreate reads that
 * field.
 */
package com.raldera.offshore.WallPhotoFrame.Utility;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.raldera.offshore.WallPhotoFrame.Activities.MainActivity;

/** Fills the grid with frame_1..frame_19; a tap chooses that frame and opens its screen. */
public class CustomFrameGallery {
    public static final int FRAME_COUNT = 19;
    Context context;
    int[] frames = new int[FRAME_COUNT];

    public CustomFrameGallery(final Context context, GridView gridView) {
        this.context = context;
        for (int i = 0; i < FRAME_COUNT; i++) {
            // Names count from 1: index 0 resolves frame_1 and index 18 frame_19; a missing name
            // gives 0.
            frames[i] = context.getResources().getIdentifier("frame_" + (i + 1), "drawable", context.getPackageName());
        }
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return frames.length;
            }

            @Override
            public Object getItem(int position) {
                return frames[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell can be cast back because this adapter only ever creates
                // ImageViews.
                ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
                imageView.setAdjustViewBounds(true);
                imageView.setImageResource(frames[position]);
                return imageView;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MainActivity.selecteddrawable = frames[position];
                // Sends the 1-based frame number: position 5 gives 6, for frame_6.
                MainActivity.StartSetImageActivity(position + 1);
            }
        });
    }
}
