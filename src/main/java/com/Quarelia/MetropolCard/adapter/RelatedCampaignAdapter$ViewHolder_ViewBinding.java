package com.Quarelia.MetropolCard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import e.b.a;

public class RelatedCampaignAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RelatedCampaignAdapter$ViewHolder_ViewBinding(RelatedCampaignAdapter.ViewHolder holder, View view) {
        holder.linearLayout = a.a(view, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        holder.imageView = a.a(view, R.id.imageView, "field 'imageView'", ImageView.class);
        holder.textView = a.a(view, R.id.textView, "field 'textView'", TextView.class);
    }
}
