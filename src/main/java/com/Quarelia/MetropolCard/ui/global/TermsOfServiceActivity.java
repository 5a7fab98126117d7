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

import d.b.c.j_2;

import app.card.core.api.ApiClient;
import app.card.core.api.ApiService;
import app.card.core.util.AppConfig;

import k.d_2;
import k.f_2;
import k.y;

/**
 * Shows one agreement and reports the choice through the activity result: RESULT_OK on accept,
 * RESULT_CANCELED on reject.
 */
public class TermsOfServiceActivity extends j_2 implements View.OnClickListener {

    public int typeId = 0;
    public int eulaVersionId = 0;
    public String userId = "";
    public String userNo = "";
    public String usedMode = "";

    @BindView
    public TextView nameTextView;

    @BindView
    public TextView contentTextView;

    @BindView
    public TextView rejectTextView;

    @BindView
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

        ButterKnife.a(this, getWindow().getDecorView());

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
        ApiClient.getClient().b(ApiService.class).getAgreement(new AgreementBody(typeId)).Y(new f_2<AgreementResponse>() {
            @Override
            public void a(d_2<AgreementResponse> call, y<AgreementResponse> response) {
                // Only the first agreement in the list is used, so the list must hold at least one
                // entry. Until this succeeds, eulaVersionId stays 0 and the texts stay empty.
                if (response.a() && response.b != null) {
                    eulaVersionId = response.b.getAgreements().get(0).getEulaVersionId();
                    nameTextView.setText(response.b.getAgreements().get(0).getName());
                    contentTextView.setText(response.b.getAgreements().get(0).getContent());
                }
            }

            // A failed load leaves the screen open with no text and eulaVersionId 0.
            @Override
            public void b(d_2<AgreementResponse> call, Throwable t) {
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
                    ApiClient.getClient().b(ApiService.class).confirmAgreement(new AgreementConfirmBody(userId,
                            userNo,
                            usedMode,
                            typeId,
                            eulaVersionId)).Y(new f_2<BaseResponse>() {
                        @Override
                        public void a(d_2<BaseResponse> call, y<BaseResponse> response) {
                            // The screen closes only when the confirmation returns a body. A
                            // failure or an empty body leaves it open with no message.
                            if (response.a() && response.b != null) {
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }

                        @Override
                        public void b(d_2<BaseResponse> call, Throwable t) {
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
