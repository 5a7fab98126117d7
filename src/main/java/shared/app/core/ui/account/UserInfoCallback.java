/*
 * Retrofit callback for the user details request that passes every HTTP response, successful or
 * not, to PersonalInformationActivity.showUserInfo.
 */
package shared.app.core.ui.account;

import com.Quarelia.MetropolCard.model.UserInfoResponse;
import com.Quarelia.MetropolCard.ui.myaccount.PersonalInformationActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the user's details to the personal information screen; a request that fails leaves the
 * screen as it is.
 */
public class UserInfoCallback implements Callback<UserInfoResponse> {

    private final PersonalInformationActivity activity;

    public UserInfoCallback(PersonalInformationActivity activity, Call<UserInfoResponse> call) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
        // No status or body check happens here: error replies reach showUserInfo too, as a
        // Response whose body() is null, so that method has to handle both cases.
        activity.showUserInfo(response);
    }

    @Override
    public void onFailure(Call<UserInfoResponse> call, Throwable t) {
    }
}
