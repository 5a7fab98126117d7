/*
 * A Runnable, so the restart can be posted or passed around and run later; it can be started from
 * any context, not only an activity.
 */
package app.card.core.util;

import android.content.Context;
import android.content.Intent;

import com.Quarelia.MetropolCard.ui.main.MainActivity;

/**
 * Opens the main screen on a cleared task, so it is built again for the current session.
 */
public class MainScreenRedirect implements Runnable {

    private final Context context;

    public MainScreenRedirect(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK, which needs it,
        // removes the task's earlier activities so back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
