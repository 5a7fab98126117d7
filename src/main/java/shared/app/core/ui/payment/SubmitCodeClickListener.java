/*
 * Sends the typed payment code to the sale detail endpoint and handles the reply, with one object
 * acting as the click listener, the Retrofit callback and the ResponseHandler retry action. A
 * press shows the loading dialog and enqueues the request with this object as its callback. A
 * reply with a body goes to the result dialog. A reply without a body is handled like a network
 * failure, which dismisses the loading dialog and registers this object for retrying.
 */
package shared.app.core.ui.payment;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.Quarelia.MetropolCard.model.QrSaleDetailBody;
import com.Quarelia.MetropolCard.model.QrSaleDetailResponse;
import com.Quarelia.MetropolCard.network.ResponseHandler;
import com.Quarelia.MetropolCard.ui.payment.PayWithCodeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pays with the typed code: sends it as a sale request of token type "2" (a scanned QR code is
 * type "1") and shows the server's answer. When no answer comes, the error offers to send again.
 */
public class SubmitCodeClickListener implements View.OnClickListener, Callback<QrSaleDetailResponse>,
        ResponseHandler.Retry {

    private final EditText codeEditText;
    private final PayWithCodeActivity activity;

    public SubmitCodeClickListener(EditText codeEditText, PayWithCodeActivity activity) {
        this.codeEditText = codeEditText;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadingDialog().show();
        // The code is read from the field at each press, so a retry sends whatever the field holds
        // at that moment, not the text of the first attempt.
        activity.getApiService()
                .getQrSaleDetail(new QrSaleDetailBody(codeEditText.getText().toString(), "2"))
                .enqueue(this);
    }

    @Override
    public void onResponse(Call<QrSaleDetailResponse> call, Response<QrSaleDetailResponse> response) {
        QrSaleDetailResponse body = response.body();
        // Retrofit leaves the body null for error statuses as well as for empty replies, so both
        // take the failure path, with a null Throwable.
        if (body == null) {
            onFailure(call, null);
            return;
        }
        // A null success flag counts as false, the same as an explicit false.
        activity.showResultDialog(body.getDisplayMessage(), Boolean.TRUE.equals(body.getSuccess()));
    }

    @Override
    public void onFailure(Call<QrSaleDetailResponse> call, Throwable t) {
        activity.loadingDialog().dialog.dismiss();
        new ResponseHandler(activity.getApplication()).retryAction = this;
    }

    @Override
    public void run() {
        // onClick never reads its View argument, so passing null here is harmless.
        onClick(null);
    }

    @Override
    public FragmentActivity getActivity() {
        return activity;
    }
}
