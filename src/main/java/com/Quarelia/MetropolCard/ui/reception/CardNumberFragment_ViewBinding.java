/*
 * Looks up the three form views by id in the given root view and assigns them to a
 * CardNumberFragment's public fields. findRequiredViewAsType throws if an id is missing or its
 * view has another type.
 */
package com.Quarelia.MetropolCard.ui.reception;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;
import com.google.android.material.textfield.TextInputEditText;

import butterknife.internal.Utils;

public class CardNumberFragment_ViewBinding implements Unbinder
{
    public CardNumberFragment_ViewBinding(CardNumberFragment target, View source)
    {
        // The description string only names the field in the failure message.
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", TextInputEditText.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    }

    @Override
    public void unbind() {
    }
}
