/*
 * Receives the reply to the sale detail request for a scanned code. When there is a body, it
 * either starts ConfirmQRSaleActivity with the detail or shows the body's display message through
 * the main activity.
 */
package app.core.base.ui.main;

import android.content.Intent;

import com.Quarelia.MetropolCard.model.QrSaleDetailResponse;
import com.Quarelia.MetropolCard.ui.main.MainActivity;
import com.Quarelia.MetropolCard.ui.payment.ConfirmQRSaleActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The sale behind a scanned code: found, it opens the confirmation screen; otherwise the server's
 * message is shown.
 */
public class QrSaleCallback implements Callback<QrSaleDetailResponse> {

    private final MainActivity activity;

    public QrSaleCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<QrSaleDetailResponse> call, Response<QrSaleDetailResponse> response) {
        QrSaleDetailResponse body = response.body();
        // A reply without a body, such as a non-2xx HTTP status under Retrofit, does nothing: no
        // screen and no message.
        if (body == null) {
            return;
        }
        // The detail takes precedence. A body with both a detail and a message opens only the
        // confirmation screen, and a body with neither does nothing.
        if (body.getSaleDetail() != null) {
            Intent intent = new Intent(activity, ConfirmQRSaleActivity.class);
            intent.putExtra("saleDetail", body.getSaleDetail());
            // saleType is put as the string "1", not as an int, so the reading side has to fetch
            // it as a string extra.
            intent.putExtra("saleType", "1");
            activity.startActivity(intent);
        } else if (body.getDisplayMessage() != null) {
            activity.showMessageDialog(body.getDisplayMessage(), false);
        }
    }

    @Override
    public void onFailure(Call<QrSaleDetailResponse> call, Throwable t) {
    }
}
