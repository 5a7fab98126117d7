/*
 * Callback for the sale detail request of a scanned code. Both outcomes close the scanner's
 * loader. A reply goes to ReadQRCodeActivity.handleSaleDetailResponse, and a failure registers
 * this object as the retry action. It keeps the type and sub codes so that run can repeat the
 * request unchanged.
 */
package app.core.main.ui.payment;

import androidx.fragment.app.FragmentActivity;

import com.Quarelia.MetropolCard.model.QrSaleDetailResponse;
import com.Quarelia.MetropolCard.network.ResponseHandler;
import com.Quarelia.MetropolCard.ui.payment.ReadQRCodeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The sale detail of a scanned QR code, handed to the scanner screen once its loader is closed.
 * When no answer comes, the error offers to ask again with the same codes.
 */
public class SaleDetailCallback implements Callback<QrSaleDetailResponse>, ResponseHandler.Retry {

    private final ReadQRCodeActivity activity;
    private final String typeCode;
    private final String subCode;

    public SaleDetailCallback(ReadQRCodeActivity activity, String typeCode, String subCode) {
        this.activity = activity;
        this.typeCode = typeCode;
        this.subCode = subCode;
    }

    @Override
    public void onResponse(Call<QrSaleDetailResponse> call, Response<QrSaleDetailResponse> response) {
        // The loader is closed for every response, including one without a body, which is passed
        // on to the handler unchecked.
        activity.loader.dialog.dismiss();
        ReadQRCodeActivity.handleSaleDetailResponse(activity, response);
    }

    @Override
    public void onFailure(Call<QrSaleDetailResponse> call, Throwable t) {
        activity.loader.dialog.dismiss();
        // The handler is given this object as its retry action, so a later run goes back through
        // requestSaleDetail.
        new ResponseHandler(activity.getApplication()).retryAction = this;
    }

    @Override
    public void run() {
        // A retry asks again through requestSaleDetail with the codes kept from construction,
        // rather than re-sending the failed call.
        ReadQRCodeActivity.requestSaleDetail(activity, typeCode, subCode);
    }

    @Override
    public FragmentActivity getActivity() {
        return activity;
    }
}
