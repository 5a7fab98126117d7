/*
 * Inflates the card-number login form and exposes its number field, password field and checkbox as
 * public fields, which LoginFragment reads directly when it submits a card login.
 */
package com.Quarelia.MetropolCard.ui.reception;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.google.android.material.textfield.TextInputEditText;

import com.Quarelia.MetropolCard.helper.watcher.CardNumberTextWatcher;

public class CardNumberFragment extends Fragment
{
    @BindView(R.id.editText)
    public EditText editText;

    @BindView(R.id.editTextPassword)
    public TextInputEditText editTextPassword;

    @BindView(R.id.checkbox)
    public CheckBox checkbox;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_login_card_number, container, false);

        // Binding must come before any field use, because the three fields stay null until this
        // call fills them.
        ButterKnife.bind(this, view);

        editText.clearComposingText();
        editTextPassword.clearComposingText();

        // Only the number field gets the card watcher; the password field has no watcher attached.
        editText.addTextChangedListener(new CardNumberTextWatcher(editText));

        return view;
    }
}
