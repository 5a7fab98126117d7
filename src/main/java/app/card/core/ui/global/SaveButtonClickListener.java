/*
 * Reads the three input fields of the change screen, checks them for the current screen type and,
 * if they pass, sends one request through a new API service. Each request gets a Reply subclass
 * that passes only replies with a body to the matching handler on the activity. All checks run
 * before anything is sent, so a rejected form causes no network call.
 */
package app.card.core.ui.global;

import android.view.View;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.BaseResponse;
import com.Quarelia.MetropolCard.model.ChangeMailBody;
import com.Quarelia.MetropolCard.model.PinChange;
import com.Quarelia.MetropolCard.model.PinChangeBody;
import com.Quarelia.MetropolCard.model.RegisterResponse;
import com.Quarelia.MetropolCard.model.UserPhoneRegisterBody;
import com.Quarelia.MetropolCard.model.UserTcinRegisterBody;
import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;
import com.Quarelia.MetropolCard.ui.global.ChangeInformationActivity;
import com.Quarelia.MetropolCard.util.AppConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the form of the screen type: the new e-mail, the old and new password, the new phone
 * number or the identity number twice. Missing fields, a malformed e-mail and new passwords that
 * differ are told at once and nothing is sent; each reply goes to the screen's handler for it.
 */
public class SaveButtonClickListener implements View.OnClickListener {

    private final ChangeInformationActivity activity;

    public SaveButtonClickListener(ChangeInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each value is trimmed, so a field of spaces only counts as empty.
        String first = activity.firstEditText.getText().toString().trim();
        String second = activity.secondEditText.getText().toString().trim();
        String third = activity.thirdEditText.getText().toString().trim();
        // The service is created on each click; a click that fails the checks creates it without
        // using it.
        ApiService api = ApiClient.getClient().create(ApiService.class);
        // Screen types without a case here do nothing.
        switch (activity.screenType) {
            case change_email:
                // Only the first field is used for e-mail; it must be non-empty and pass
                // AppConfig's check.
                if (first.isEmpty()) {
                    showMessage(R.string.please_fill_all_fields);
                } else if (!AppConfig.getInstance().isValidEmail(first)) {
                    showMessage(R.string.please_enter_a_valid_email);
                } else {
                    api.changeMail(new ChangeMailBody(first)).enqueue(new Reply<BaseResponse>() {
                        @Override
                        void handle(Response<BaseResponse> response) {
                            activity.showBaseResponseDialog(response);
                        }
                    });
                }
                break;
            case change_password:
                // The first field is the old password; the second and third are the new one and
                // its repeat, compared after trimming, so "abc " and "abc" count as equal.
                if (first.isEmpty() || second.isEmpty() || third.isEmpty()) {
                    showMessage(R.string.please_fill_all_fields);
                } else if (!second.equals(third)) {
                    showMessage(R.string.passwords_not_matching);
                } else {
                    // Only the old password and the first copy of the new one are sent.
                    api.pinChange(new PinChangeBody(first, second)).enqueue(new Reply<PinChange>() {
                        @Override
                        void handle(Response<PinChange> response) {
                            activity.handlePinChangeResponse(response);
                        }
                    });
                }
                break;
            case change_phone_number:
                // The number is normalized before the empty check, so the check applies to the
                // normalized result.
                String phone = AppConfig.getInstance().normalizeNumber(first);
                if (phone.isEmpty()) {
                    showMessage(R.string.please_fill_all_fields);
                } else {
                    api.userPhoneRegister(new UserPhoneRegisterBody(phone)).enqueue(new Reply<RegisterResponse>() {
                        @Override
                        void handle(Response<RegisterResponse> response) {
                            activity.handleRegisterResponse(response);
                        }
                    });
                }
                break;
            case update_tcno:
                // Both identity fields must be filled; the third field is not read for this type.
                if (first.isEmpty() || second.isEmpty()) {
                    showMessage(R.string.please_fill_all_fields);
                } else {
                    api.userTcinRegister(new UserTcinRegisterBody(first, second)).enqueue(new Reply<BaseResponse>() {
                        @Override
                        void handle(Response<BaseResponse> response) {
                            // The retry dialog is used here, so a refused identity number empties
                            // the form.
                            activity.showBaseResponseDialogWithRetry(response);
                        }
                    });
                }
                break;
        }
    }

    private void showMessage(int messageId) {
        // The same dialog is used for every message of this screen; the empty tag is passed as is.
        MessageDialog.newInstance(activity, messageId, 3).show(activity.getSupportFragmentManager(), "");
    }

    /** Hands a reply with a body to the screen; a request that fails leaves the form as it is. */
    private abstract static class Reply<T> implements Callback<T> {

        /**
         * Called only with a reply that has a body.
         */
        abstract void handle(Response<T> response);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Retrofit gives no body for an error status, so such replies reach no handler.
            if (response.body() != null) {
                handle(response);
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
        }
    }
}
