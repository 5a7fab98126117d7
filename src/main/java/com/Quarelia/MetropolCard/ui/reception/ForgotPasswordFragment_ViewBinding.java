package com.Quarelia.MetropolCard.ui.reception;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import e.b.a;

public class ForgotPasswordFragment_ViewBinding implements Unbinder
{
    public ForgotPasswordFragment_ViewBinding(ForgotPasswordFragment target, View source)
    {
        target.editTextCard = a.a(source, R.id.editTextCard, "field 'editTextCard'", EditText.class);
        target.editTextPhone = a.a(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
        target.button = a.a(source, R.id.button, "field 'button'", Button.class);
    }
}
