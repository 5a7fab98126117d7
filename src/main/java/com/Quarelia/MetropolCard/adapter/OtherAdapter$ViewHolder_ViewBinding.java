package com.Quarelia.MetropolCard.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import e.b.a;

public class OtherAdapter$ViewHolder_ViewBinding implements Unbinder {
    public OtherAdapter$ViewHolder_ViewBinding(OtherAdapter.ViewHolder holder, View view) {
        holder.frameLayout = a.a(view, R.id.linearLayout, "field 'frameLayout'", FrameLayout.class);
        holder.iconImageView = a.a(view, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
        holder.textView = a.a(view, R.id.textView, "field 'textView'", TextView.class);
        holder.arrowImageView = a.a(view, R.id.arrowImageView, "field 'arrowImageView'", ImageView.class);
        holder.subLinearLayout = a.a(view, R.id.subLinearLayout, "field 'subLinearLayout'", LinearLayout.class);
        holder.firstTextView = a.a(view, R.id.firstTextView, "field 'firstTextView'", TextView.class);
        holder.secondTextView = a.a(view, R.id.secondTextView, "field 'secondTextView'", TextView.class);
    }
}
