/*
 * Retrofit callback that passes every reply, including one without a body, to the detail screen,
 * and ignores failures.
 */
package app.common.main.ui.callback;

import com.Quarelia.MetropolCard.model.SuggestionResponseDetailResponse;
import com.Quarelia.MetropolCard.ui.suggestion.SuggestionDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the reply to a suggestion's detail to its screen; a request that fails leaves the screen
 * as it is.
 */
public class SuggestionDetailCallback implements Callback<SuggestionResponseDetailResponse> {

    private final SuggestionDetailActivity activity;

    /**
     * The call argument is not kept.
     */
    public SuggestionDetailCallback(SuggestionDetailActivity activity, Call<SuggestionResponseDetailResponse> call) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SuggestionResponseDetailResponse> call, Response<SuggestionResponseDetailResponse> response) {
        // The activity must handle an error status, since the body is not checked here.
        activity.showDetail(response);
    }

    @Override
    public void onFailure(Call<SuggestionResponseDetailResponse> call, Throwable t) {
    }
}
