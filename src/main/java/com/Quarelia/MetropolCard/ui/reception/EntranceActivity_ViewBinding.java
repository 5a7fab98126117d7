package com.Quarelia.MetropolCard.ui.reception;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import e.b.a;

public class EntranceActivity_ViewBinding implements Unbinder
{
    public EntranceActivity_ViewBinding(EntranceActivity target, View source)
    {
        target.cardNumberConstraintLayout = a.a(source, R.id.cardNumberConstraintLayout, "field 'cardNumberConstraintLayout'", ConstraintLayout.class);
        target.phoneNumberConstraintLayout = a.a(source, R.id.phoneNumberConstraintLayout, "field 'phoneNumberConstraintLayout'", ConstraintLayout.class);
        target.registerConstraintLayout = a.a(source, R.id.registerConstraintLayout, "field 'registerConstraintLayout'", ConstraintLayout.class);
    }
}
