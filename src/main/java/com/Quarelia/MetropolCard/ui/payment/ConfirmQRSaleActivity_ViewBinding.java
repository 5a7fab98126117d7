/*
 * Looks up each view-bound field of ConfirmQRSaleActivity by its id in the given root view and
 * assigns it. The lookup fails if a view is missing or of the wrong type. unbind releases nothing.
 */
package com.Quarelia.MetropolCard.ui.payment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import butterknife.internal.Utils;

public class ConfirmQRSaleActivity_ViewBinding implements Unbinder {
    public ConfirmQRSaleActivity_ViewBinding(ConfirmQRSaleActivity target, View source) {
        // The quoted field description is what Utils.findRequiredViewAsType uses in its error when
        // the id is absent or the view has another class.
        target.shopNameTextView = Utils.findRequiredViewAsType(source, R.id.shopNameTextView, "field 'shopNameTextView'", TextView.class);
        target.transactionTimeTextView = Utils.findRequiredViewAsType(source, R.id.transactionTimeTextView, "field 'transactionTimeTextView'", TextView.class);
        target.paymentAmountTextView = Utils.findRequiredViewAsType(source, R.id.paymentAmountTextView, "field 'paymentAmountTextView'", TextView.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirmButton, "field 'confirmButton'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
