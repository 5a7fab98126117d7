/*
 * Sends the sale shown on ConfirmQRSaleActivity as a QR sale request and handles the reply. It
 * keeps the activity's resultPending flag, confirm button and progress bar in step. The same
 * object serves as click listener, Retrofit callback and retry action, so a retry goes back
 * through onClick and its duplicate guard.
 */
package app.core.main.ui.payment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.Quarelia.MetropolCard.model.QrSaleBody;
import com.Quarelia.MetropolCard.model.QrSaleResponse;
import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;
import com.Quarelia.MetropolCard.network.ResponseHandler;
import com.Quarelia.MetropolCard.ui.payment.ConfirmQRSaleActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Confirms the shown sale: sends it once, with the progress bar in place of the button, and shows
 * the server's result. When no answer comes, the button is back and the error offers to send again.
 */
public class ConfirmSaleClickListener implements View.OnClickListener, Callback<QrSaleResponse>,
        ResponseHandler.Retry {

    private final ConfirmQRSaleActivity activity;

    public ConfirmSaleClickListener(ConfirmQRSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // resultPending blocks a second request while one is in flight. Only the failure path
        // clears it, so after a successful reply the button stays hidden and the sale cannot be
        // sent twice.
        if (activity.resultPending) {
            return;
        }
        activity.resultPending = true;
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift while
        // the progress bar is shown.
        activity.confirmButton.setVisibility(View.INVISIBLE);
        activity.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getClient().create(ApiService.class)
                .qrSale(new QrSaleBody(activity.saleDetail))
                .enqueue(this);
    }

    @Override
    public void onResponse(Call<QrSaleResponse> call, Response<QrSaleResponse> response) {
        if (response.body() == null) {
            // A reply without a body takes the failure path: the button returns, the flag is
            // cleared and a retry is offered.
            onFailure(call, null);
            return;
        }
        activity.progressBar.setVisibility(View.GONE);
        // The progress bar is removed but the button stays hidden. The activity's static helper
        // receives the whole response.
        ConfirmQRSaleActivity.showTransactionResult(activity, response);
    }

    @Override
    public void onFailure(Call<QrSaleResponse> call, Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
        activity.confirmButton.setVisibility(View.VISIBLE);
        activity.resultPending = false;
        // The handler is given this listener as its retry action; run then repeats the send.
        new ResponseHandler(activity.getApplication()).retryAction = this;
    }

    @Override
    public void run() {
        // onClick ignores the view it is given. Its guard lets the retry through because onFailure
        // has already cleared resultPending.
        onClick(activity.confirmButton);
    }

    @Override
    public FragmentActivity getActivity() {
        return activity;
    }
}
