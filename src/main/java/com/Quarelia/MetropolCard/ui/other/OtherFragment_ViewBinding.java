/*
 * Fills the seven view fields of OtherFragment from the view inflated in onCreateView, matching
 * the @BindView ids. findRequiredViewAsType throws if an id is missing from the layout or its view
 * has another type, naming the field in its message. The ids and types match
 * OtherActivity_ViewBinding, as both bind against fragment_other.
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

public class OtherFragment_ViewBinding implements Unbinder {
    public OtherFragment_ViewBinding(OtherFragment otherFragment, View view) {
        otherFragment.userInfoLinearLayout = Utils.findRequiredViewAsType(view, R.id.userInfoLinearLayout, "field 'userInfoLinearLayout'", LinearLayout.class);
        otherFragment.nameSurnameTextView = Utils.findRequiredViewAsType(view, R.id.nameSurnameTextView, "field 'nameSurnameTextView'", TextView.class);
        otherFragment.companyNameTextView = Utils.findRequiredViewAsType(view, R.id.companyNameTextView, "field 'companyNameTextView'", TextView.class);
        otherFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        otherFragment.facebookImageView = Utils.findRequiredViewAsType(view, R.id.facebookImageView, "field 'facebookImageView'", ImageView.class);
        otherFragment.twitterImageView = Utils.findRequiredViewAsType(view, R.id.twitterImageView, "field 'twitterImageView'", ImageView.class);
        otherFragment.instagramImageView = Utils.findRequiredViewAsType(view, R.id.instagramImageView, "field 'instagramImageView'", ImageView.class);
    }

    /**
     * unbind does nothing, so the fields keep their views after it is called.
     */
    @Override
    public void unbind() {
    }
}
