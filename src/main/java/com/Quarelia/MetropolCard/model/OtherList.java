/*
 * Pairs an int title with an Android Intent. Both values are fixed at construction, and Gson does
 * not map this class.
 */
package com.Quarelia.MetropolCard.model;

import android.content.Intent;

public class OtherList {

    private int title;
    private Intent intent;

    public OtherList(int title, Intent intent){
        this.title = title;
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getTitle() {
        return title;
    }
}
