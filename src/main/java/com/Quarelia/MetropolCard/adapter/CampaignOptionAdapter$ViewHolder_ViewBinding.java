/*
 * Looks up a campaign option row's clickable LinearLayout and its TextView by id and stores them
 * in the holder; a lookup throws an exception when either view is missing or has another type.
 */
package com.Quarelia.MetropolCard.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Quarelia.MetropolCard.R;

public class CampaignOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CampaignOptionAdapter$ViewHolder_ViewBinding(CampaignOptionAdapter.ViewHolder viewHolder, View view) {
        viewHolder.linearLayout = Utils.findRequiredViewAsType(view, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        viewHolder.textView = Utils.findRequiredViewAsType(view, R.id.textView, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
