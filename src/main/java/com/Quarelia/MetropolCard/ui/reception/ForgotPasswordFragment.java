/*
 * Forgot-password form: the user types a card number and a phone number, and the button sends both
 * to the forgotMyPin endpoint and shows the server's message in a MessageDialog. Views are bound
 * and the ApiService is created in onCreateView, before the click listener can run. Each request
 * is sent asynchronously through Retrofit's enqueue, so the callbacks may arrive after the
 * fragment has detached.
 */
package com.Quarelia.MetropolCard.ui.reception;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.BaseResponse;
import com.Quarelia.MetropolCard.model.ForgotMyPinBody;
import com.Quarelia.MetropolCard.util.AppConfig;
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;

import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;
import com.Quarelia.MetropolCard.helper.watcher.CardNumberTextWatcher;
import app.main.core.util.text.TextWatcherAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordFragment extends Fragment
{
    public ApiService apiService;

    @BindView(R.id.editTextCard)
    public EditText editTextCard;
    @BindView(R.id.editTextPhone)
    public EditText editTextPhone;

    @BindView(R.id.button)
    public Button button;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);

        ButterKnife.bind(this, view);

        apiService = ApiClient.getClient().create(ApiService.class);

        editTextCard.addTextChangedListener(new CardNumberTextWatcher(editTextCard));
        editTextPhone.addTextChangedListener(new TextWatcherAdapter(editTextPhone));

        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Both inputs pass through normalizeNumber before sending. Empty fields are not
                // checked here and are sent as normalizeNumber returns them.
                String cardNo = AppConfig.getInstance().normalizeNumber(editTextCard.getText().toString());
                String mobileNo = AppConfig.getInstance().normalizeNumber(editTextPhone.getText().toString());

                apiService.forgotMyPin(new ForgotMyPinBody(cardNo, mobileNo)).enqueue(new Callback<BaseResponse>()
                {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
                    {
                        // A dialog appears only for an HTTP success with a non-null body while a
                        // fragment manager is still available. Any other response is dropped
                        // without feedback.
                        if (response.isSuccessful() && response.body() != null && getFragmentManager() != null) {

                            // The dialog type is 2 when getSuccess is TRUE and 3 otherwise. That
                            // includes a null getSuccess, because Boolean.TRUE.equals treats null
                            // as false.
                            MessageDialog.newInstance(response.body().getDisplayMessage(), Boolean.TRUE.equals(response.body().getSuccess()) ? 2 : 3).show(getFragmentManager(), "");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        // Failures reported by onFailure show the request_failed string. The guard
                        // means a detached fragment shows nothing.
                        if (getContext() != null && getFragmentManager() != null) {

                            MessageDialog.newInstance(getContext(), R.string.request_failed, 3).show(getFragmentManager(), "");
                        }
                    }
                });
            }
        });

        return view;
    }
}
