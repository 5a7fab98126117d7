/*
 * Close handler for the suggestion success dialog.
 */
package app.main.core.ui.suggestion;

import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;
import com.Quarelia.MetropolCard.ui.suggestion.NewSuggestionActivity;

/**
 * The suggestion was sent: closing its message closes the form too.
 */
public class SuggestionSuccessListener implements MessageDialog.Listener {

    private final NewSuggestionActivity activity;

    public SuggestionSuccessListener(NewSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        // finish() ends NewSuggestionActivity, returning to the screen below it in the back stack.
        activity.finish();
    }
}
