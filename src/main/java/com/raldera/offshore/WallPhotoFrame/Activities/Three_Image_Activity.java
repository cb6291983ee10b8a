/*
 * Inherits the selected-frame screen unchanged; the test expects frame 2 to open it.
 */
package com.raldera.offshore.WallPhotoFrame.Activities;

public class Three_Image_Activity extends Selected_Image_Activity {
}
