/*
 * Plain holder for a drawer menu entry: a group index, an icon and a title ID as ints, and the
 * Intent to launch.
 */
package com.Quarelia.MetropolCard.model;

import android.content.Intent;

public class DrawerMenuItem {
    private int groupIndex;
    private int icon;
    private int titleId;
    /**
     * The Intent is kept by reference, so changes the caller makes to it after construction show
     * up here.
     */
    private Intent intent;

    public DrawerMenuItem(int groupIndex, int icon, int titleId, Intent intent) {
        this.groupIndex = groupIndex;
        this.icon = icon;
        this.titleId = titleId;
        this.intent = intent;
    }

    public int getIcon() {
        return icon;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getTitleId() {
        return titleId;
    }
}
