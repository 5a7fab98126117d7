/*
 * Turns a press on the campaign's code button into one generateCodePromotion request. The
 * activity's codeRequested flag acts as a lock: it is set before the request is enqueued and
 * cleared in both callback paths. A received code is stored on the activity before
 * showPromotionResult runs.
 */
package app.main.core.ui.campaign;

import android.view.View;

import com.Quarelia.MetropolCard.model.CodePromotion;
import com.Quarelia.MetropolCard.model.GeneratorCodePromotionBody;
import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;
import com.Quarelia.MetropolCard.ui.campaign.CampaignDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "generate code" button: asks the server for a promotion code and shows it (or the server's
 * warning). A press while a request is pending is ignored, so each press shows one answer.
 */
public class GenerateCodeClickListener implements View.OnClickListener {

    private final CampaignDetailActivity activity;

    public GenerateCodeClickListener(CampaignDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.codeRequested) {
            return;
        }
        // Set before enqueue so a second tap that arrives before the reply sees it; the flag is
        // cleared only inside the callbacks below.
        activity.codeRequested = true;
        ApiClient.getClient().create(ApiService.class).generateCodePromotion(new GeneratorCodePromotionBody(activity))
                .enqueue(new Callback<CodePromotion>() {
                    @Override
                    public void onResponse(Call<CodePromotion> call, Response<CodePromotion> response) {
                        // Cleared first, so any reply, even a refused one, unlocks the button for
                        // another try.
                        activity.codeRequested = false;
                        // Unsuccessful or bodiless replies only unlock the button; nothing is
                        // shown.
                        if (response.isSuccessful() && response.body() != null) {
                            // A null code keeps the previous promotionCode, and
                            // showPromotionResult still runs with the reply.
                            if (response.body().getPromotionCode() != null) {
                                activity.promotionCode = response.body().getPromotionCode();
                            }
                            activity.showPromotionResult(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<CodePromotion> call, Throwable t) {
                        // A transport failure also releases the lock, without a message, so the
                        // button can be pressed again.
                        activity.codeRequested = false;
                    }
                });
    }
}
