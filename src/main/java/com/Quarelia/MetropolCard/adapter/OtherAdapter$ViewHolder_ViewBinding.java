/*
 * Links a row holder of the options list to its seven row views. The constructor looks each one up
 * by id in the row view and stores it in the matching holder field. unbind leaves them in place.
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

public class OtherAdapter$ViewHolder_ViewBinding implements Unbinder {
    public OtherAdapter$ViewHolder_ViewBinding(OtherAdapter.ViewHolder holder, View view) {
        // The frameLayout field is looked up under the linearLayout id, so the view with that id
        // in the row layout must be a FrameLayout. Otherwise the lookup throws an error naming
        // frameLayout.
        holder.frameLayout = Utils.findRequiredViewAsType(view, R.id.linearLayout, "field 'frameLayout'", FrameLayout.class);
        holder.iconImageView = Utils.findRequiredViewAsType(view, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
        holder.textView = Utils.findRequiredViewAsType(view, R.id.textView, "field 'textView'", TextView.class);
        holder.arrowImageView = Utils.findRequiredViewAsType(view, R.id.arrowImageView, "field 'arrowImageView'", ImageView.class);
        // The sub-layout and its two text views are bound like the rest, so the row layout must
        // contain all three ids even if they are hidden.
        holder.subLinearLayout = Utils.findRequiredViewAsType(view, R.id.subLinearLayout, "field 'subLinearLayout'", LinearLayout.class);
        holder.firstTextView = Utils.findRequiredViewAsType(view, R.id.firstTextView, "field 'firstTextView'", TextView.class);
        holder.secondTextView = Utils.findRequiredViewAsType(view, R.id.secondTextView, "field 'secondTextView'", TextView.class);
    }

    /**
     * Nothing is released here; the holder keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
