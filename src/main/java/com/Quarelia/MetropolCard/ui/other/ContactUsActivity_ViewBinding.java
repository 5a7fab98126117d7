package com.Quarelia.MetropolCard.ui.other;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.ui.custom.map.CustomMapFragment;

import e.b.a;

public class ContactUsActivity_ViewBinding implements Unbinder {
    public ContactUsActivity_ViewBinding(ContactUsActivity contactUsActivity, View view) {
        contactUsActivity.recyclerView = a.a(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        contactUsActivity.customMapFragment = a.a(view, R.id.map, "field 'customMapFragment'", CustomMapFragment.class);
    }
}
