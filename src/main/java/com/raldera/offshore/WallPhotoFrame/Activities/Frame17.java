/*
 * Inherits the selected-frame screen unchanged under its own activity class.
 */
package com.raldera.offshore.WallPhotoFrame.Activities;

public class Frame17 extends Selected_Image_Activity {
}
