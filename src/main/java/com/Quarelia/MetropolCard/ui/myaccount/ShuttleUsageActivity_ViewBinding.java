/*
 * Binds only scannerView of ShuttleUsageActivity and throws, naming the field, if the id is
 * missing; the other views there are found with findViewById.
 */
package com.Quarelia.MetropolCard.ui.myaccount;

import android.view.View;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;
import com.budiyev.android.codescanner.CodeScannerView;

import butterknife.internal.Utils;

public class ShuttleUsageActivity_ViewBinding implements Unbinder {

    public ShuttleUsageActivity_ViewBinding(ShuttleUsageActivity target, View source) {
        target.scannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view_shuttle, "field 'scannerView'", CodeScannerView.class);
    }

    @Override
    public void unbind() {
    }
}
