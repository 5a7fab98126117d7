/*
 * Fills each of the seven view fields of OtherActivity from the given view by id, as its @BindView
 * annotations declare. Utils.findRequiredViewAsType throws when an id is not in the layout or the
 * view has another type, and its message names the field given as the description. fragment_other
 * must therefore contain all seven ids. OtherFragment_ViewBinding needs the same set, because both
 * screens inflate that layout.
 */
package com.Quarelia.MetropolCard.ui.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import butterknife.internal.Utils;

public class OtherActivity_ViewBinding implements Unbinder {
    public OtherActivity_ViewBinding(OtherActivity otherActivity, View view) {
        otherActivity.userInfoLinearLayout = Utils.findRequiredViewAsType(view, R.id.userInfoLinearLayout, "field 'userInfoLinearLayout'", LinearLayout.class);
        otherActivity.nameSurnameTextView = Utils.findRequiredViewAsType(view, R.id.nameSurnameTextView, "field 'nameSurnameTextView'", TextView.class);
        otherActivity.companyNameTextView = Utils.findRequiredViewAsType(view, R.id.companyNameTextView, "field 'companyNameTextView'", TextView.class);
        otherActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        otherActivity.facebookImageView = Utils.findRequiredViewAsType(view, R.id.facebookImageView, "field 'facebookImageView'", ImageView.class);
        otherActivity.twitterImageView = Utils.findRequiredViewAsType(view, R.id.twitterImageView, "field 'twitterImageView'", ImageView.class);
        otherActivity.instagramImageView = Utils.findRequiredViewAsType(view, R.id.instagramImageView, "field 'instagramImageView'", ImageView.class);
    }

    /**
     * unbind does nothing, so the fields keep their views after it is called.
     */
    @Override
    public void unbind() {
    }
}
