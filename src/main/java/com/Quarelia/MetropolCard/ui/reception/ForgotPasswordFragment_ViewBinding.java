/*
 * Assigns the card field, phone field and submit button of a ForgotPasswordFragment from views
 * found by id in the source view. findRequiredViewAsType throws if one is missing or of a
 * different type.
 */
package com.Quarelia.MetropolCard.ui.reception;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import butterknife.internal.Utils;

public class ForgotPasswordFragment_ViewBinding implements Unbinder
{
    public ForgotPasswordFragment_ViewBinding(ForgotPasswordFragment target, View source)
    {
        target.editTextCard = Utils.findRequiredViewAsType(source, R.id.editTextCard, "field 'editTextCard'", EditText.class);
        target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
