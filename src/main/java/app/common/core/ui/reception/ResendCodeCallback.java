/*
 * Callback for the resend request on the confirmation screen. In every case the second progress
 * bar is hidden and the timer view shown again; only a successful reply replaces the stored
 * registration response and sets up the screen again.
 */
package app.common.core.ui.reception;

import android.view.View;

import com.Quarelia.MetropolCard.model.RegisterResponse;
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;
import com.Quarelia.MetropolCard.ui.reception.RegisterConfirmActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a resent registration. A new code restarts the countdown with the new response;
 * otherwise the timer view stays a resend button.
 */
public class ResendCodeCallback implements Callback<RegisterResponse> {

    private final RegisterConfirmActivity activity;

    public ResendCodeCallback(RegisterConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
        // These two steps run first, so every path below leaves the timer visible.
        activity.progressBar2.setVisibility(View.GONE);
        activity.timerTextView.setVisibility(View.VISIBLE);
        RegisterResponse body = response.body();
        // A null body or a null success flag counts as a refusal.
        if (body != null && Boolean.TRUE.equals(body.getSuccess())) {
            activity.registerResponse = body;
            // The screen is set up again from the new response.
            activity.setUpScreen();
        } else {
            // Enabling the timer view lets the user tap it to resend.
            activity.timerTextView.setEnabled(true);
            if (body != null) {
                // Falls back to the error message when there is no display message.
                String message = body.getDisplayMessage() != null ? body.getDisplayMessage() : body.getErrorMessage();
                MessageDialog.newInstance(message, 3).show(activity.getSupportFragmentManager(), "");
            }
        }
    }

    @Override
    public void onFailure(Call<RegisterResponse> call, Throwable t) {
        activity.progressBar2.setVisibility(View.GONE);
        activity.timerTextView.setVisibility(View.VISIBLE);
        // A failed request enables the resend tap without a message.
        activity.timerTextView.setEnabled(true);
    }
}
