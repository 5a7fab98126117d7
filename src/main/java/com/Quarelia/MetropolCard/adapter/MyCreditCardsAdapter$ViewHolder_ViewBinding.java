/*
 * Sets the five fields of a MyCreditCardsAdapter.ViewHolder from the inflated row: the clickable
 * header, masked number text, arrow icon, expandable sub layout and delete text. Each is found by
 * a required id lookup and cast to its widget type. All binding happens in the constructor, and
 * unbind clears nothing.
 */
package com.Quarelia.MetropolCard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import butterknife.internal.Utils;

public class MyCreditCardsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MyCreditCardsAdapter$ViewHolder_ViewBinding(MyCreditCardsAdapter.ViewHolder viewHolder, View view) {
        viewHolder.linearLayout = Utils.findRequiredViewAsType(view, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        viewHolder.cardNumberTextView = Utils.findRequiredViewAsType(view, R.id.cardNumberTextView, "field 'cardNumberTextView'", TextView.class);
        viewHolder.arrowImageView = Utils.findRequiredViewAsType(view, R.id.arrowImageView, "field 'arrowImageView'", ImageView.class);
        // subLinearLayout is the part shown or hidden when a row expands, and deleteTextView sits
        // inside it.
        viewHolder.subLinearLayout = Utils.findRequiredViewAsType(view, R.id.subLinearLayout, "field 'subLinearLayout'", LinearLayout.class);
        viewHolder.deleteTextView = Utils.findRequiredViewAsType(view, R.id.deleteTextView, "field 'deleteTextView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
