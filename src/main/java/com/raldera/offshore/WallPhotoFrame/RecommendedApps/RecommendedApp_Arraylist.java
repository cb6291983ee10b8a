/*
 * Plain holder for one recommended app's name, link and icon name, read field by field when the
 * adapter binds a cell.
 */
package com.raldera.offshore.WallPhotoFrame.RecommendedApps;

public class RecommendedApp_Arraylist {
    public String name;
    public String link;
    /** Drawable name of the app's icon. */
    public String icon;

    public RecommendedApp_Arraylist(String name, String link, String icon) {
        this.name = name;
        this.link = link;
        this.icon = icon;
    }
}
