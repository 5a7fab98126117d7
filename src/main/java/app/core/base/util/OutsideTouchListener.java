/*
 * Dismisses the given dialog on a touch reported as ACTION_OUTSIDE and consumes that event.
 */
package app.core.base.util;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

/**
 * Closes the drawer when the user touches outside it.
 */
public class OutsideTouchListener implements View.OnTouchListener {

    private final Dialog drawerDialog;

    public OutsideTouchListener(Dialog drawerDialog) {
        this.drawerDialog = drawerDialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            drawerDialog.dismiss();
            return true;
        }
        // Other touches return false so the view handles them as usual. ACTION_OUTSIDE only
        // arrives when the window is set to watch outside touches.
        return false;
    }
}
