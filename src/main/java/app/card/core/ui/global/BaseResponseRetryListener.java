/*
 * Extends the plain dialog listener: the parent's close step runs first, and only when that did
 * not finish the screen are both inputs cleared.
 */
package app.card.core.ui.global;

import com.Quarelia.MetropolCard.model.BaseResponse;
import com.Quarelia.MetropolCard.ui.global.ChangeInformationActivity;

import retrofit2.Response;

/**
 * Closing the message of a change that went through closes the form too; after a refused change
 * the form is emptied for the user to try again.
 */
public class BaseResponseRetryListener extends BaseResponseDialogListener {

    public BaseResponseRetryListener(ChangeInformationActivity activity, Response<BaseResponse> response) {
        super(activity, response);
    }

    @Override
    public void onClose() {
        // On success this finishes the activity and the check below is false, so the fields are
        // left alone.
        super.onClose();
        if (!Boolean.TRUE.equals(response.body().getSuccess())) {
            // Setting null text leaves the field empty.
            activity.firstEditText.setText(null);
            activity.secondEditText.setText(null);
            // The cursor goes back to the first field so the user can start typing again.
            activity.firstEditText.requestFocus();
        }
    }
}
