/*
 * Retrofit callback for the suggestions list: every reply goes to the activity's handler; a failed
 * request only turns off loading.
 */
package app.common.main.ui.callback;

import com.Quarelia.MetropolCard.model.SuggestionResponse;
import com.Quarelia.MetropolCard.ui.suggestion.SuggestionsActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the reply to the suggestions list to its screen; a request that fails only ends the
 * loading.
 */
public class SuggestionsCallback implements Callback<SuggestionResponse> {

    private final SuggestionsActivity activity;

    /**
     * The call argument is not kept.
     */
    public SuggestionsCallback(SuggestionsActivity activity, Call<SuggestionResponse> call) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SuggestionResponse> call, Response<SuggestionResponse> response) {
        // The reply is passed without a body check, so error replies reach the handler too.
        activity.handleSuggestionsResponse(response);
    }

    @Override
    public void onFailure(Call<SuggestionResponse> call, Throwable t) {
        activity.setLoading(false);
    }
}
