/*
 * Sends the up button through the activity's back-press dispatcher. Registered back callbacks get
 * it first; otherwise the activity's default back handling applies.
 */
package com.Quarelia.MetropolCard.ui.reception;

import androidx.activity.ComponentActivity;

/**
 * The action bar's up button on the reception screens: it goes back, like the back key.
 */
public class MenuHandler {

    public static void handleItemSelected(ComponentActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
