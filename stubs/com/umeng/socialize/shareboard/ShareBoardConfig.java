/*
 * Stand-in for Umeng's ShareBoardConfig (com.umeng.socialize, not served here): how the share
 * board looks. No board opens here (see ShareAction), so the settings change nothing.
 */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int BG_SHAPE_NONE = 0;

    public void setCancelButtonVisibility(boolean visible) {
    }

    public void setTitleVisibility(boolean visible) {
    }

    public void setMenuItemBackgroundShape(int shape) {
    }
}
