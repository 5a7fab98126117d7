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

import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;
import com.Quarelia.MetropolCard.util.AppConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one agreement and reports the choice through the activity result: RESULT_OK on accept,
 * RESULT_CANCELED on reject.
 */
public class TermsOfServiceActivity extends AppCompatActivity implements View.OnClickListener {

    public int typeId = 0;
    public int eulaVersionId = 0;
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
     * Back is swallowed, so the screen can only close through accept or reject.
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
        // Defaults to 1 when the extra is absent, unlike the field's initial 0.
        typeId = intent.getIntExtra("typeId", 1);

        // The stored user's id, number and mode replace all three intent values together, and only
        // when the intent gave no userId.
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
                // Only the first agreement in the list is used, so the list must hold at least one
                // entry. Until this succeeds, eulaVersionId stays 0 and the texts stay empty.
                if (response.isSuccessful() && response.body() != null) {
                    eulaVersionId = response.body().getAgreements().get(0).getEulaVersionId();
                    nameTextView.setText(response.body().getAgreements().get(0).getName());
                    contentTextView.setText(response.body().getAgreements().get(0).getContent());
                }
            }

            // A failed load leaves the screen open with no text and eulaVersionId 0.
            @Override
            public void onFailure(Call<AgreementResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public void onClick(final View view) {

        final Intent intent = new Intent();

        switch (view.getId()) {

            case R.id.acceptTextView:
                // With no user at all, accepting closes as RESULT_OK without telling the server.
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
                            // The screen closes only when the confirmation returns a body. A
                            // failure or an empty body leaves it open with no message.
                            if (response.isSuccessful() && response.body() != null) {
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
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
}
