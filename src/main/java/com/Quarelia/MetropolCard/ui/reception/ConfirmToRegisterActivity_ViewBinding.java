package com.Quarelia.MetropolCard.ui.reception;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import e.b.a;

public class ConfirmToRegisterActivity_ViewBinding implements Unbinder
{
    public ConfirmToRegisterActivity_ViewBinding(ConfirmToRegisterActivity target, View source)
    {
        target.rejectTextView = a.a(source, R.id.rejectTextView, "field 'rejectTextView'", TextView.class);
        target.acceptTextView = a.a(source, R.id.acceptTextView, "field 'acceptTextView'", TextView.class);
    }
}
