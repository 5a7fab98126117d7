/*
 * Fills the six view fields of a HomeAdapter.ViewHolder from an inflated row. It looks up each
 * view by its id and casts it to the declared widget type. The constructor does all the work, so
 * every field is set before the holder is used, and unbind has nothing to release.
 */
package com.Quarelia.MetropolCard.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import butterknife.internal.Utils;

public class HomeAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup is required. The quoted string names the target field, for the error raised when
     * the id is missing from the row layout or its view has another type.
     */
    public HomeAdapter$ViewHolder_ViewBinding(HomeAdapter.ViewHolder viewHolder, View view) {
        viewHolder.linearLayout = Utils.findRequiredViewAsType(view, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        viewHolder.iconImageView = Utils.findRequiredViewAsType(view, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
        viewHolder.campaignFrameLayout = Utils.findRequiredViewAsType(view, R.id.campaignFrameLayout, "field 'campaignFrameLayout'", FrameLayout.class);
        viewHolder.campaignTextView = Utils.findRequiredViewAsType(view, R.id.campaignTextView, "field 'campaignTextView'", TextView.class);
        viewHolder.titleTextView = Utils.findRequiredViewAsType(view, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        viewHolder.subTitleTextView = Utils.findRequiredViewAsType(view, R.id.subTitleTextView, "field 'subTitleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
