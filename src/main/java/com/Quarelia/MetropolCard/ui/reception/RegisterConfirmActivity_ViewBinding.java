/*
 * Fills RegisterConfirmActivity's six view fields by looking up each id under the given root view
 * and casting it to the field's type. If any view is missing or has another type,
 * Utils.findRequiredViewAsType throws, and the message uses the field name passed in. unbind does
 * nothing, so the fields stay assigned after it is called.
 */
package com.Quarelia.MetropolCard.ui.reception;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import butterknife.internal.Utils;

public class RegisterConfirmActivity_ViewBinding implements Unbinder {
    public RegisterConfirmActivity_ViewBinding(RegisterConfirmActivity registerConfirmActivity, View view) {
        registerConfirmActivity.messageTextView = Utils.findRequiredViewAsType(view, R.id.messageTextView, "field 'messageTextView'", TextView.class);
        registerConfirmActivity.timerTextView = Utils.findRequiredViewAsType(view, R.id.timerTextView, "field 'timerTextView'", TextView.class);
        registerConfirmActivity.codeEditText = Utils.findRequiredViewAsType(view, R.id.codeEditText, "field 'codeEditText'", EditText.class);
        registerConfirmActivity.confirmButton = Utils.findRequiredViewAsType(view, R.id.confirmButton, "field 'confirmButton'", Button.class);
        registerConfirmActivity.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        registerConfirmActivity.progressBar2 = Utils.findRequiredViewAsType(view, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
