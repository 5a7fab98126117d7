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

import app.main.core.network.ApiClient;
import app.main.core.network.ApiService;
import app.main.core.util.text.CardNumberTextWatcher;
import app.main.core.util.text.TextWatcherAdapter;

public class ForgotPasswordFragment extends Fragment
{
    public ApiService apiService;

    @BindView
    public EditText editTextCard, editTextPhone;

    @BindView
    public Button button;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);

        ButterKnife.bind(this, view);

        apiService = ApiClient.getClient().b(ApiService.class);

        editTextCard.addTextChangedListener(new CardNumberTextWatcher(editTextCard));
        editTextPhone.addTextChangedListener(new TextWatcherAdapter(editTextPhone));

        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

            }
        });

        return view;
    }
}
