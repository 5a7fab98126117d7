package app.card.core.ui.global;

import com.Quarelia.MetropolCard.model.BaseResponse;
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;
import com.Quarelia.MetropolCard.ui.global.ChangeInformationActivity;

import retrofit2.Response;

/**
 * Closing the message of a change that went through closes the form too; after a refused change
 * the form is emptied for the user to try again.
 */
public class BaseResponseRetryListener implements MessageDialog.Listener {

    private final ChangeInformationActivity activity;
    private final Response<BaseResponse> response;

    public BaseResponseRetryListener(ChangeInformationActivity activity, Response<BaseResponse> response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onClose() {
        if (Boolean.TRUE.equals(response.body().getSuccess())) {
            activity.finish();
        } else {
            activity.firstEditText.setText(null);
            activity.secondEditText.setText(null);
            activity.firstEditText.requestFocus();
        }
    }
}
