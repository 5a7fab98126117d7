/*
 * Loads an agreement of the type given by the "typeId" extra, shows its name and content, and
 * reports the user's choice to the caller as an activity result. Accept finishes at once with
 * RESULT_OK when there is no userId. Otherwise it first sends a confirmation carrying the user
 * ids, typeId and the eulaVersionId kept from the load. Reject finishes with RESULT_CANCELED.
 * Failed network calls go through retry, which re-sends a copy of the same call with the same
 * callback.
 */
package com.Quarelia.MetropolCard.ui.global;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.AgreementBody;
import com.Quarelia.MetropolCard.model.AgreementConfirmBody;
import com.Quarelia.MetropolCard.model.AgreementResponse;
import com.Quarelia.MetropolCard.model.BaseResponse;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;
import com.Quarelia.MetropolCard.network.ResponseHandler;
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;
import com.Quarelia.MetropolCard.util.AppConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsOfServiceActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * typeId is replaced in onCreate by the extra, which defaults to 1 there rather than 0.
     * eulaVersionId stays 0 until the agreement load succeeds, and the confirmation sends whatever
     * value it holds at that moment.
     */
    public int typeId = 0;
    public int eulaVersionId = 0;
    /**
     * These empty-string initial values do not survive onCreate, because getStringExtra returns
     * null for a missing extra.
     */
    public String userId = "";
    public String userNo = "";
    public String usedMode = "";

    @BindView(R.id.nameTextView)
    public TextView nameTextView;

    @BindView(R.id.contentTextView)
    public TextView contentTextView;

    @BindView(R.id.rejectTextView)
    public TextView rejectTextView;

    @BindView(R.id.acceptTextView)
    public TextView acceptTextView;

    /**
     * Overriding without calling super makes the back key do nothing, so the screen can be left
     * only through accept or reject.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_of_service);

        ButterKnife.bind(this, getWindow().getDecorView());

        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        userNo = intent.getStringExtra("userNo");
        usedMode = intent.getStringExtra("usedMode");
        typeId = intent.getIntExtra("typeId", 1);

        // Without a userId in the intent, the logged-in user's ids are used. With neither, userId
        // stays null and accepting skips the server call.
        if (userId == null && AppConfig.getInstance().user != null) {
            userId = AppConfig.getInstance().user.getUserId();
            userNo = AppConfig.getInstance().user.getUserNo();
            usedMode = AppConfig.getInstance().user.getUsedMode();
        }

        rejectTextView.setOnClickListener(this);
        acceptTextView.setOnClickListener(this);
        ApiClient.getClient().create(ApiService.class).getAgreement(new AgreementBody(typeId)).enqueue(new Callback<AgreementResponse>() {
            @Override
            public void onResponse(Call<AgreementResponse> call, Response<AgreementResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Only the first agreement in the list is used, so an empty list throws
                    // IndexOutOfBoundsException here.
                    eulaVersionId = response.body().getAgreements().get(0).getEulaVersionId();
                    nameTextView.setText(response.body().getAgreements().get(0).getName());
                    contentTextView.setText(response.body().getAgreements().get(0).getContent());
                }
            }

            // A failed load offers to load the agreement again.
            @Override
            public void onFailure(Call<AgreementResponse> call, Throwable t) {
                retry(call, this);
            }
        });
    }

    @Override
    public void onClick(final View view) {

        // The result intent carries no extras, so callers learn the outcome only from the result
        // code.
        final Intent intent = new Intent();

        switch (view.getId()) {

            case R.id.acceptTextView:
                if (userId == null) {
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ApiClient.getClient().create(ApiService.class).confirmAgreement(new AgreementConfirmBody(userId,
                            userNo,
                            usedMode,
                            typeId,
                            eulaVersionId)).enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            // The screen closes only when the confirmation succeeds. A refusal shows
                            // its message and leaves the screen open.
                            if (response.isSuccessful() && response.body() != null && Boolean.TRUE.equals(response.body().getSuccess())) {
                                setResult(RESULT_OK, intent);
                                finish();
                            } else if (response.body() != null) {
                                MessageDialog.newInstance(response.body().getDisplayMessage(), 3).show(getSupportFragmentManager(), "");
                            }
                        }

                        // A failed confirmation offers to send it again.
                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            retry(call, this);
                        }
                    });
                }
                break;

            case R.id.rejectTextView:
                setResult(RESULT_CANCELED, intent);
                finish();
                break;


        }

    }

    /**
     * Shows the request failure with the offer to send the same request again.
     */
    public <T> void retry(final Call<T> call, final Callback<T> callback) {
        new ResponseHandler(getApplication()).retryAction = new ResponseHandler.Retry() {
            @Override
            public FragmentActivity getActivity() {
                return TermsOfServiceActivity.this;
            }

            @Override
            public void run() {
                // A Retrofit Call can be executed only once, so clone makes a fresh copy of the
                // same request. Because the same callback is passed, a further failure reaches
                // retry again.
                call.clone().enqueue(callback);
            }
        };
    }
}
