/*
 * Links a notification row holder to its row views. The constructor finds the container and the
 * title, description and date text views by id in the row view and stores them in the holder's
 * public fields. unbind clears nothing.
 */
package com.Quarelia.MetropolCard.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import butterknife.internal.Utils;

public class NotificationsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public NotificationsAdapter$ViewHolder_ViewBinding(NotificationsAdapter.ViewHolder holder, View view) {
        // findRequiredViewAsType throws an error naming the quoted field if the id is absent or
        // the view has another type, so the layout and the holder fields must stay in step.
        holder.linearLayout = Utils.findRequiredViewAsType(view, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        holder.titleTextView = Utils.findRequiredViewAsType(view, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        holder.descriptionTextView = Utils.findRequiredViewAsType(view, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
        holder.dateTextView = Utils.findRequiredViewAsType(view, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
