/*
 * Fills progressBar and recyclerView of TransactionHistoryActivity from the root view; each lookup
 * throws, naming the field, if its id is absent or the view has another type.
 */
package com.Quarelia.MetropolCard.ui.myaccount;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import butterknife.internal.Utils;

public class TransactionHistoryActivity_ViewBinding implements Unbinder {

    public TransactionHistoryActivity_ViewBinding(TransactionHistoryActivity target, View source) {
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Empty body; the bound fields stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
