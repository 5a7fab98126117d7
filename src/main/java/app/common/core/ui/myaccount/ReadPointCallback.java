/*
 * Callback for the shuttle read point request that also acts as the retry action of the error
 * handler. A reply with a body shows its message and success flag; a reply without a body takes
 * the failure path, and run sends the stored scan text again.
 */
package app.common.core.ui.myaccount;

import androidx.fragment.app.FragmentActivity;

import com.Quarelia.MetropolCard.model.ReadPointResponse;
import com.Quarelia.MetropolCard.network.ResponseHandler;
import com.Quarelia.MetropolCard.ui.myaccount.ShuttleUsageActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a scanned shuttle read point, shown in the screen's result dialog. When no answer
 * comes, the loader closes and the error offers to send the same code again.
 */
public class ReadPointCallback implements Callback<ReadPointResponse>, ResponseHandler.Retry {

    private final ShuttleUsageActivity activity;
    /**
     * The scanned text is kept so a retry sends exactly the same value.
     */
    private final String scannedText;

    public ReadPointCallback(ShuttleUsageActivity activity, String scannedText) {
        this.activity = activity;
        this.scannedText = scannedText;
    }

    @Override
    public void onResponse(Call<ReadPointResponse> call, Response<ReadPointResponse> response) {
        ReadPointResponse body = response.body();
        if (body == null) {
            // A missing body is handled like a failed request; the null throwable is never read.
            onFailure(call, null);
            return;
        }
        ShuttleUsageActivity.showResultDialog(activity, body.getDisplayMessage(), body.isSuccess());
    }

    @Override
    public void onFailure(Call<ReadPointResponse> call, Throwable t) {
        // The loader is closed and the scan flag cleared, so a new scan can start.
        activity.loader.dialog.dismiss();
        activity.scanInProgress = false;
        // This callback becomes the handler's retry action; running it calls run below.
        new ResponseHandler(activity.getApplication()).retryAction = this;
    }

    @Override
    public void run() {
        // A new request is sent with a new callback, through the same static method the screen
        // uses.
        ShuttleUsageActivity.sendReadPoint(activity, scannedText);
    }

    @Override
    public FragmentActivity getActivity() {
        // Gives the error handler the screen to work on.
        return activity;
    }
}
