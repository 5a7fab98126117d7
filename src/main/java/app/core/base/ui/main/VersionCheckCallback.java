/*
 * Handles the version check reply. It sets a static flag on MainActivity from the body, then shows
 * at most one update dialog, with the forced one taking precedence over a recommended one.
 */
package app.core.base.ui.main;

import com.Quarelia.MetropolCard.model.CheckVersionResponse;
import com.Quarelia.MetropolCard.ui.main.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The version check: a forced update allows only updating, a recommended one can be put off. It
 * also tells whether bank credit cards can be added (MainActivity.halkbankCardEnabled).
 */
public class VersionCheckCallback implements Callback<CheckVersionResponse> {

    private final MainActivity activity;

    public VersionCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CheckVersionResponse> call, Response<CheckVersionResponse> response) {
        CheckVersionResponse body = response.body();
        // Without a body, the flag keeps its previous value and no dialog is shown.
        if (body == null) {
            return;
        }
        // Boolean.TRUE.equals turns a missing (null) field into false instead of throwing on
        // unboxing. The flag is static, so it lasts beyond this activity instance.
        MainActivity.halkbankCardEnabled = Boolean.TRUE.equals(body.getHalkbankCard());
        if (Boolean.TRUE.equals(body.getForceUpgrade())) {
            // Title and description come straight from the body. When both upgrade fields are
            // false or null, no dialog is shown.
            activity.showUpdateDialog(body.getTitle(), body.getDescription(), true);
        } else if (Boolean.TRUE.equals(body.getRecommendUpgrade())) {
            activity.showUpdateDialog(body.getTitle(), body.getDescription(), false);
        }
    }

    @Override
    public void onFailure(Call<CheckVersionResponse> call, Throwable t) {
    }
}
