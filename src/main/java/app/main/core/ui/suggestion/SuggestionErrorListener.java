/*
 * Close handler for the suggestion error dialog.
 */
package app.main.core.ui.suggestion;

import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;
import com.Quarelia.MetropolCard.ui.suggestion.NewSuggestionActivity;

/**
 * The suggestion was refused: closing the error leaves the form open as it was filled, so that it
 * can be corrected and sent again.
 */
public class SuggestionErrorListener implements MessageDialog.Listener {

    private final NewSuggestionActivity activity;

    public SuggestionErrorListener(NewSuggestionActivity activity) {
        this.activity = activity;
    }

    /**
     * The empty body keeps the activity running with its fields untouched; the stored activity is
     * never read.
     */
    @Override
    public void onClose() {
    }
}
