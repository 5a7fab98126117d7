/*
 * Finds the reject and accept text views by id in the source view and stores them in a
 * ConfirmToRegisterActivity's public fields. findRequiredViewAsType throws when either view is
 * absent or of another type.
 */
package com.Quarelia.MetropolCard.ui.reception;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import butterknife.internal.Utils;

public class ConfirmToRegisterActivity_ViewBinding implements Unbinder
{
    public ConfirmToRegisterActivity_ViewBinding(ConfirmToRegisterActivity target, View source)
    {
        target.rejectTextView = Utils.findRequiredViewAsType(source, R.id.rejectTextView, "field 'rejectTextView'", TextView.class);
        target.acceptTextView = Utils.findRequiredViewAsType(source, R.id.acceptTextView, "field 'acceptTextView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
