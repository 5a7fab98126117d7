/*
 * Sets the row container, selection card, product image and name fields of a
 * NewSuggestionAdapter.ViewHolder from the inflated row. Each is found by a required id lookup and
 * cast to its widget type. All binding happens in the constructor, and unbind clears nothing.
 */
package com.Quarelia.MetropolCard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import butterknife.internal.Utils;

public class NewSuggestionAdapter$ViewHolder_ViewBinding implements Unbinder {
    public NewSuggestionAdapter$ViewHolder_ViewBinding(NewSuggestionAdapter.ViewHolder viewHolder, View view) {
        viewHolder.linearLayout = Utils.findRequiredViewAsType(view, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        // cardView is the selection marker, shown or hidden per product in onBindViewHolder.
        viewHolder.cardView = Utils.findRequiredViewAsType(view, R.id.cardView, "field 'cardView'", CardView.class);
        viewHolder.imageView = Utils.findRequiredViewAsType(view, R.id.imageView, "field 'imageView'", ImageView.class);
        viewHolder.textView = Utils.findRequiredViewAsType(view, R.id.textView, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
