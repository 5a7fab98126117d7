/*
 * Links a transaction row holder to its seven views: the container, the wallet icon, and the text
 * views for transaction info, merchant, transaction id, amount and date. Each view is looked up by
 * id in the row view, and a missing id or mismatched type throws an error naming the field.
 */
package com.Quarelia.MetropolCard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import butterknife.internal.Utils;

public class TransactionHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TransactionHistoryAdapter$ViewHolder_ViewBinding(TransactionHistoryAdapter.ViewHolder holder, View view) {
        holder.linearLayout = Utils.findRequiredViewAsType(view, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        holder.iconImageView = Utils.findRequiredViewAsType(view, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
        holder.transactionInfoTextView = Utils.findRequiredViewAsType(view, R.id.transactionInfoTextView, "field 'transactionInfoTextView'", TextView.class);
        holder.merchantNameTextView = Utils.findRequiredViewAsType(view, R.id.merchantNameTextView, "field 'merchantNameTextView'", TextView.class);
        holder.tranIdTextView = Utils.findRequiredViewAsType(view, R.id.tranIdTextView, "field 'tranIdTextView'", TextView.class);
        holder.amountTextView = Utils.findRequiredViewAsType(view, R.id.amountTextView, "field 'amountTextView'", TextView.class);
        holder.dateTextView = Utils.findRequiredViewAsType(view, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    }

    /**
     * unbind clears nothing, so holder fields keep their views for as long as the holder lives.
     */
    @Override
    public void unbind() {
    }
}
