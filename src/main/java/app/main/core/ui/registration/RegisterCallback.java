/*
 * Ends the registration request of BecomeAMemberActivity. Both callback paths first restore the
 * send button and hide the progress bar, so the form is usable again whatever happens. On success
 * the original RegisterBody and the RegisterResponse go to RegisterConfirmActivity in
 * USER_REGISTER_CONFIRM_SMS mode.
 */
package app.main.core.ui.registration;

import android.content.Intent;
import android.view.View;

import com.Quarelia.MetropolCard.model.RegisterBody;
import com.Quarelia.MetropolCard.model.RegisterResponse;
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;
import com.Quarelia.MetropolCard.ui.other.BecomeAMemberActivity;
import com.Quarelia.MetropolCard.ui.reception.RegisterConfirmActivity;
import com.Quarelia.MetropolCard.util.AppConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a registration. An accepted one clears the form and opens the SMS confirmation
 * with the request (for a resend) and the response; a refused one shows the server's message.
 */
public class RegisterCallback implements Callback<RegisterResponse> {

    private final BecomeAMemberActivity activity;
    /**
     * The request as sent, kept so it can be put into the confirmation intent; putExtra accepts it
     * only as a Parcelable or Serializable.
     */
    private final RegisterBody registerBody;

    public RegisterCallback(BecomeAMemberActivity activity, RegisterBody registerBody) {
        this.activity = activity;
        this.registerBody = registerBody;
    }

    @Override
    public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
        activity.sendButton.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
        RegisterResponse body = response.body();
        // A null body, as an HTTP error reply gives, ends here with no message.
        if (body == null) {
            return;
        }
        // Boolean.TRUE.equals treats a null success flag as a refusal instead of failing on
        // unboxing.
        if (Boolean.TRUE.equals(body.getSuccess())) {
            // The form is cleared before the confirmation screen starts.
            activity.clearForm();
            Intent intent = new Intent(activity, RegisterConfirmActivity.class);
            intent.putExtra("screenType", AppConfig.ScreenType.USER_REGISTER_CONFIRM_SMS);
            intent.putExtra("registerBody", registerBody);
            intent.putExtra("registerResponse", body);
            activity.startActivity(intent);
        } else {
            // The display message is preferred and the error message is the fallback; a reply with
            // a null display message and some error text shows the error text.
            String message = body.getDisplayMessage() != null ? body.getDisplayMessage() : body.getErrorMessage();
            MessageDialog.newInstance(message, 3).show(activity.getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onFailure(Call<RegisterResponse> call, Throwable t) {
        // A network failure shows nothing and only lets the user send again.
        activity.sendButton.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
    }
}
