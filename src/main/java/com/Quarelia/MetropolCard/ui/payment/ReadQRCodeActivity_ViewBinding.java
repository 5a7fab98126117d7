/*
 * Assigns ReadQRCodeActivity's scannerView from the given root view by id, failing if it is
 * missing or not a CodeScannerView. unbind releases nothing.
 */
package com.Quarelia.MetropolCard.ui.payment;

import android.view.View;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;
import com.budiyev.android.codescanner.CodeScannerView;

import butterknife.internal.Utils;

public class ReadQRCodeActivity_ViewBinding implements Unbinder {
    public ReadQRCodeActivity_ViewBinding(ReadQRCodeActivity target, View source) {
        target.scannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'scannerView'", CodeScannerView.class);
    }

    @Override
    public void unbind() {
    }
}
