/*
 * Links a related-campaign row holder to its container, image and caption views by looking each up
 * by id in the row view. A missing id or a wrong view type makes the lookup throw. unbind does
 * nothing.
 */
package com.Quarelia.MetropolCard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import butterknife.internal.Utils;

public class RelatedCampaignAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RelatedCampaignAdapter$ViewHolder_ViewBinding(RelatedCampaignAdapter.ViewHolder holder, View view) {
        holder.linearLayout = Utils.findRequiredViewAsType(view, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        holder.imageView = Utils.findRequiredViewAsType(view, R.id.imageView, "field 'imageView'", ImageView.class);
        holder.textView = Utils.findRequiredViewAsType(view, R.id.textView, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
