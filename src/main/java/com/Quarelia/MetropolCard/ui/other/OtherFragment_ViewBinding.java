package com.Quarelia.MetropolCard.ui.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import e.b.a;

public class OtherFragment_ViewBinding implements Unbinder {
    /**
     * Uses the same seven ids as OtherActivity_ViewBinding, since both screens inflate the
     * fragment_other layout.
     */
    public OtherFragment_ViewBinding(OtherFragment otherFragment, View view) {
        otherFragment.userInfoLinearLayout = a.a(view, R.id.userInfoLinearLayout, "field 'userInfoLinearLayout'", LinearLayout.class);
        otherFragment.nameSurnameTextView = a.a(view, R.id.nameSurnameTextView, "field 'nameSurnameTextView'", TextView.class);
        otherFragment.companyNameTextView = a.a(view, R.id.companyNameTextView, "field 'companyNameTextView'", TextView.class);
        otherFragment.recyclerView = a.a(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        otherFragment.facebookImageView = a.a(view, R.id.facebookImageView, "field 'facebookImageView'", ImageView.class);
        otherFragment.twitterImageView = a.a(view, R.id.twitterImageView, "field 'twitterImageView'", ImageView.class);
        otherFragment.instagramImageView = a.a(view, R.id.instagramImageView, "field 'instagramImageView'", ImageView.class);
    }
}
