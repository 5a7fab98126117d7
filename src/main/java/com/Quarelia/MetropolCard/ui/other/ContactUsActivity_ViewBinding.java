/*
 * Assigns the activity's recyclerView and customMapFragment from the given view by id.
 * Utils.findRequiredViewAsType throws if an id is absent or has another type, naming the field in
 * its message. unbind clears nothing.
 */
package com.Quarelia.MetropolCard.ui.other;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.ui.custom.map.CustomMapFragment;

import butterknife.internal.Utils;

public class ContactUsActivity_ViewBinding implements Unbinder {
    public ContactUsActivity_ViewBinding(ContactUsActivity contactUsActivity, View view) {
        contactUsActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        contactUsActivity.customMapFragment = Utils.findRequiredViewAsType(view, R.id.map, "field 'customMapFragment'", CustomMapFragment.class);
    }

    @Override
    public void unbind() {
    }
}
