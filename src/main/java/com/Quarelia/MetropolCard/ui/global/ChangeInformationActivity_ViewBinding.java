/*
 * Fills ChangeInformationActivity's three EditText fields and its save Button from the given root
 * view when ButterKnife.bind runs, looking each one up by its id.
 */
package com.Quarelia.MetropolCard.ui.global;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import butterknife.internal.Utils;

public class ChangeInformationActivity_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    /**
     * Utils.findRequiredViewAsType throws an exception naming the field if an id is missing from
     * the layout or the view has another type, so the layout must contain all four.
     */
    public ChangeInformationActivity_ViewBinding(ChangeInformationActivity target, View source) {
        target.firstEditText = Utils.findRequiredViewAsType(source, R.id.firstEditText, "field 'firstEditText'", EditText.class);
        target.secondEditText = Utils.findRequiredViewAsType(source, R.id.secondEditText, "field 'secondEditText'", EditText.class);
        target.thirdEditText = Utils.findRequiredViewAsType(source, R.id.thirdEditText, "field 'thirdEditText'", EditText.class);
        target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", Button.class);
    }
}
