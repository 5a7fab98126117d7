/*
 * Handles the closing of the result dialog after an information change, acting on the success flag
 * of the reply it was given. The fields are package-visible so the retry variant can read the same
 * activity and reply.
 */
package app.card.core.ui.global;

import com.Quarelia.MetropolCard.model.BaseResponse;
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;
import com.Quarelia.MetropolCard.ui.global.ChangeInformationActivity;

import retrofit2.Response;

/**
 * Closing the message of a change that went through closes the form too; a refused change leaves
 * it as the user typed it.
 */
public class BaseResponseDialogListener implements MessageDialog.Listener {

    final ChangeInformationActivity activity;
    final Response<BaseResponse> response;

    public BaseResponseDialogListener(ChangeInformationActivity activity, Response<BaseResponse> response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onClose() {
        // A null success flag counts as a refusal, so the form stays open.
        if (Boolean.TRUE.equals(response.body().getSuccess())) {
            activity.finish();
        }
    }
}
