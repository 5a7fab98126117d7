package com.Quarelia.MetropolCard.ui.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import e.b.a;

public class OtherActivity_ViewBinding implements Unbinder {
    /**
     * The quoted text names the target field, matching the assignment on the same line.
     */
    public OtherActivity_ViewBinding(OtherActivity otherActivity, View view) {
        otherActivity.userInfoLinearLayout = a.a(view, R.id.userInfoLinearLayout, "field 'userInfoLinearLayout'", LinearLayout.class);
        otherActivity.nameSurnameTextView = a.a(view, R.id.nameSurnameTextView, "field 'nameSurnameTextView'", TextView.class);
        otherActivity.companyNameTextView = a.a(view, R.id.companyNameTextView, "field 'companyNameTextView'", TextView.class);
        otherActivity.recyclerView = a.a(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        otherActivity.facebookImageView = a.a(view, R.id.facebookImageView, "field 'facebookImageView'", ImageView.class);
        otherActivity.twitterImageView = a.a(view, R.id.twitterImageView, "field 'twitterImageView'", ImageView.class);
        otherActivity.instagramImageView = a.a(view, R.id.instagramImageView, "field 'instagramImageView'", ImageView.class);
    }
}
