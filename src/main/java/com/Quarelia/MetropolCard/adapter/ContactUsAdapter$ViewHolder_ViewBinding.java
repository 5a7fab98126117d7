/*
 * Finds a contact row's name, address and phone TextViews by id and assigns them to the holder.
 * Each lookup throws an exception if the id is missing from the inflated row or the view is not a
 * TextView; unbind leaves the fields set.
 */
package com.Quarelia.MetropolCard.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Quarelia.MetropolCard.R;

public class ContactUsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ContactUsAdapter$ViewHolder_ViewBinding(ContactUsAdapter.ViewHolder viewHolder, View view) {
        viewHolder.nameTextView = Utils.findRequiredViewAsType(view, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        viewHolder.addressTextView = Utils.findRequiredViewAsType(view, R.id.addressTextView, "field 'addressTextView'", TextView.class);
        viewHolder.phoneTextView = Utils.findRequiredViewAsType(view, R.id.phoneTextView, "field 'phoneTextView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
