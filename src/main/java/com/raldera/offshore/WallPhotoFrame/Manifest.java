/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.raldera.offshore.WallPhotoFrame;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.raldera.offshore.WallPhotoFrame.permission.C2D_MESSAGE";
    }
}
