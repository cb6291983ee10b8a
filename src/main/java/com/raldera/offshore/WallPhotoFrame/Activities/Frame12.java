/*
 * Inherits the selected-frame screen unchanged under its own activity class.
 */
package com.raldera.offshore.WallPhotoFrame.Activities;

public class Frame12 extends Selected_Image_Activity {
}
