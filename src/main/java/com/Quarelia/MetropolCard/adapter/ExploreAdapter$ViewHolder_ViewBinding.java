/*
 * Connects an explore merchant row's views to its holder: five display views (icon, distance,
 * name, phone, address) and five icon views (zoom, call, directions, order and the safe-tourism
 * badge). ButterKnife.bind in the holder's constructor reaches this class by the holder's class
 * name, and each lookup throws an exception if its id is missing or the view has another type.
 */
package com.Quarelia.MetropolCard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Quarelia.MetropolCard.R;

public class ExploreAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ExploreAdapter$ViewHolder_ViewBinding(ExploreAdapter.ViewHolder viewHolder, View view) {
        viewHolder.iconImageView = Utils.findRequiredViewAsType(view, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
        viewHolder.distanceTextView = Utils.findRequiredViewAsType(view, R.id.distanceTextView, "field 'distanceTextView'", TextView.class);
        viewHolder.merchantNameTextView = Utils.findRequiredViewAsType(view, R.id.merchantNameTextView, "field 'merchantNameTextView'", TextView.class);
        viewHolder.phoneNumberTextView = Utils.findRequiredViewAsType(view, R.id.phoneNumberTextView, "field 'phoneNumberTextView'", TextView.class);
        viewHolder.addressTextView = Utils.findRequiredViewAsType(view, R.id.addressTextView, "field 'addressTextView'", TextView.class);
        viewHolder.zoomImageView = Utils.findRequiredViewAsType(view, R.id.zoomImageView, "field 'zoomImageView'", ImageView.class);
        viewHolder.callImageView = Utils.findRequiredViewAsType(view, R.id.callImageView, "field 'callImageView'", ImageView.class);
        viewHolder.addressImageView = Utils.findRequiredViewAsType(view, R.id.addressImageView, "field 'addressImageView'", ImageView.class);
        viewHolder.orderImageView = Utils.findRequiredViewAsType(view, R.id.orderImageView, "field 'orderImageView'", ImageView.class);
        // The layout id is safeTourismImage while the field is safeTourismImageView; renaming
        // either side must keep this pairing in step.
        viewHolder.safeTourismImageView = Utils.findRequiredViewAsType(view, R.id.safeTourismImage, "field 'safeTourismImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
