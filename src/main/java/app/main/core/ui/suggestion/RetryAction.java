/*
 * Implements ResponseHandler.Retry for the suggestion submit call. run() enqueues a clone of the
 * stored call. A good reply goes to handleSubmitResponse. A bad reply or a failure builds a new
 * ResponseHandler for the application and gives it a new RetryAction over the same stored call, so
 * every retry clones that stored call, never an earlier clone.
 */
package app.main.core.ui.suggestion;

import androidx.fragment.app.FragmentActivity;

import com.Quarelia.MetropolCard.model.BaseResponse;
import com.Quarelia.MetropolCard.network.ResponseHandler;
import com.Quarelia.MetropolCard.ui.suggestion.NewSuggestionActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a suggestion again after its request failed. A Retrofit call runs only once, so a clone of
 * it is sent; its reply is handled as the first one was, and a new failure offers retry again.
 */
public class RetryAction implements ResponseHandler.Retry {

    /**
     * The call to repeat; it is only cloned here, never executed directly.
     */
    private final Call<BaseResponse> call;
    private final NewSuggestionActivity activity;

    public RetryAction(Call<BaseResponse> call, NewSuggestionActivity activity) {
        this.call = call;
        this.activity = activity;
    }

    @Override
    public void run() {
        call.clone().enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> retried, Response<BaseResponse> response) {
                // Only a successful reply that has a body reaches handleSubmitResponse.
                if (response.isSuccessful() && response.body() != null) {
                    activity.handleSubmitResponse(response);
                } else {
                    new ResponseHandler(activity.getApplication()).retryAction = new RetryAction(call, activity);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> retried, Throwable t) {
                new ResponseHandler(activity.getApplication()).retryAction = new RetryAction(call, activity);
            }
        });
    }

    @Override
    public FragmentActivity getActivity() {
        // Exposes the suggestion activity to the Retry interface as a FragmentActivity.
        return activity;
    }
}
