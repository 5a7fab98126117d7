/*
 * Sets the row container, wallet name and balance fields of a MyCardsAdapter.ViewHolder from the
 * inflated row. Each is found by a required id lookup and cast to its widget type. All binding
 * happens in the constructor, and unbind clears nothing.
 */
package com.Quarelia.MetropolCard.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import butterknife.internal.Utils;

public class MyCardsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MyCardsAdapter$ViewHolder_ViewBinding(MyCardsAdapter.ViewHolder viewHolder, View view) {
        viewHolder.linearLayout = Utils.findRequiredViewAsType(view, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        viewHolder.cardNameTextView = Utils.findRequiredViewAsType(view, R.id.cardNameTextView, "field 'cardNameTextView'", TextView.class);
        viewHolder.balanceTextView = Utils.findRequiredViewAsType(view, R.id.balanceTextView, "field 'balanceTextView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
