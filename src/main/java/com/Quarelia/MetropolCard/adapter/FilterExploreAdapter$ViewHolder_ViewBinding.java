/*
 * Binds a sector filter row: a LinearLayout that takes taps, a CardView used as the selection
 * marker, the sector image and its name. ButterKnife.bind reaches this constructor from the
 * holder, and any lookup throws an exception when its id is missing or the view has another type.
 */
package com.Quarelia.MetropolCard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Quarelia.MetropolCard.R;

public class FilterExploreAdapter$ViewHolder_ViewBinding implements Unbinder {
    public FilterExploreAdapter$ViewHolder_ViewBinding(FilterExploreAdapter.ViewHolder viewHolder, View view) {
        viewHolder.linearLayout = Utils.findRequiredViewAsType(view, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        viewHolder.cardView = Utils.findRequiredViewAsType(view, R.id.cardView, "field 'cardView'", CardView.class);
        viewHolder.imageView = Utils.findRequiredViewAsType(view, R.id.imageView, "field 'imageView'", ImageView.class);
        viewHolder.textView = Utils.findRequiredViewAsType(view, R.id.textView, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
