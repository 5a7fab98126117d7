package com.Quarelia.MetropolCard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import e.b.a;

public class TransactionHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TransactionHistoryAdapter$ViewHolder_ViewBinding(TransactionHistoryAdapter.ViewHolder holder, View view) {
        holder.linearLayout = a.a(view, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        holder.iconImageView = a.a(view, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
        holder.transactionInfoTextView = a.a(view, R.id.transactionInfoTextView, "field 'transactionInfoTextView'", TextView.class);
        holder.merchantNameTextView = a.a(view, R.id.merchantNameTextView, "field 'merchantNameTextView'", TextView.class);
        holder.tranIdTextView = a.a(view, R.id.tranIdTextView, "field 'tranIdTextView'", TextView.class);
        holder.amountTextView = a.a(view, R.id.amountTextView, "field 'amountTextView'", TextView.class);
        holder.dateTextView = a.a(view, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    }
}
