/*
 * Passes the deposit sale's Retrofit reply, whether accepted or refused, to
 * DepositMoneyActivity.onDepositResponse, which decides what the screen shows.
 */
package app.main.core.ui.account;

import com.Quarelia.MetropolCard.model.BaseResponse;
import com.Quarelia.MetropolCard.ui.myaccount.DepositMoneyActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The final answer to a deposit, handed to the deposit screen. Without an answer its progress is
 * closed.
 */
public class InnovSaleCallback implements Callback<BaseResponse> {

    private final DepositMoneyActivity activity;

    public InnovSaleCallback(DepositMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // Every HTTP reply arrives here, error statuses included, so telling success from refusal
        // is left to the activity.
        activity.onDepositResponse(response);
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // A network or parsing failure is not passed to the activity's handler, so closing the
        // progress dialog is the only step taken.
        activity.progress.dialog.dismiss();
    }
}
