/*
 * Shared base for the three code check callbacks; its subclasses only pass the activity, so all of
 * them behave the same. Both the reply and the failure path first bring back the confirm button
 * and hide the progress bar, so the user can send again.
 */
package app.common.core.ui.reception;

import android.view.View;

import com.Quarelia.MetropolCard.model.BaseResponse;
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;
import com.Quarelia.MetropolCard.ui.reception.RegisterConfirmActivity;
import com.Quarelia.MetropolCard.util.AppConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a code sent from RegisterConfirmActivity. The confirm button comes back in every
 * case; a confirmed code ends the flow on the main screen with the server's message, a refused one
 * shows the server's message on this screen.
 */
abstract class CodeCheckCallback implements Callback<BaseResponse> {

    private final RegisterConfirmActivity activity;

    CodeCheckCallback(RegisterConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // The button comes back before the body is checked, so a reply without a body only ends
        // the loading.
        activity.confirmButton.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
        BaseResponse body = response.body();
        if (body == null) {
            return;
        }
        // A null success flag counts as a refusal.
        if (Boolean.TRUE.equals(body.getSuccess())) {
            // The message and the flow's end are left to AppConfig; the numeric and boolean
            // arguments are passed as they are.
            AppConfig.getInstance().showResultMessage(activity, body.getDisplayMessage(), 2, false);
        } else {
            // Falls back to the error message when there is no display message; both may be null.
            String message = body.getDisplayMessage() != null ? body.getDisplayMessage() : body.getErrorMessage();
            MessageDialog.newInstance(message, 3).show(activity.getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // A failed request shows no message.
        activity.confirmButton.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
    }
}
