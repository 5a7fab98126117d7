package com.Quarelia.MetropolCard.ui.payment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import e.b.a;

public class ConfirmQRSaleActivity_ViewBinding implements Unbinder {
    public ConfirmQRSaleActivity_ViewBinding(ConfirmQRSaleActivity target, View source) {
        target.shopNameTextView = a.a(source, R.id.shopNameTextView, "field 'shopNameTextView'", TextView.class);
        target.transactionTimeTextView = a.a(source, R.id.transactionTimeTextView, "field 'transactionTimeTextView'", TextView.class);
        target.paymentAmountTextView = a.a(source, R.id.paymentAmountTextView, "field 'paymentAmountTextView'", TextView.class);
        target.confirmButton = a.a(source, R.id.confirmButton, "field 'confirmButton'", TextView.class);
        target.progressBar = a.a(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }
}
