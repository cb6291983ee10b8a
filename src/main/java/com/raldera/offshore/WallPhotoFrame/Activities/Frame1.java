/*
 * Inherits the selected-frame screen unchanged; the test expects frame 1 to open it.
 */
package com.raldera.offshore.WallPhotoFrame.Activities;

public class Frame1 extends Selected_Image_Activity {
}
