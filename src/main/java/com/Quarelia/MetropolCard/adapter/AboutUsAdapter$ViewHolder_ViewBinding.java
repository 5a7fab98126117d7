/*
 * Wires an about-us row's title and description TextViews into its holder; ButterKnife.bind finds
 * this class from the holder's class name and passes in the holder and the row view.
 */
package com.Quarelia.MetropolCard.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Quarelia.MetropolCard.R;

public class AboutUsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public AboutUsAdapter$ViewHolder_ViewBinding(AboutUsAdapter.ViewHolder viewHolder, View view) {
        // findRequiredViewAsType throws an exception if the id is missing from the row or the view
        // there is not a TextView.
        viewHolder.titleTextView = Utils.findRequiredViewAsType(view, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        viewHolder.descriptionTextView = Utils.findRequiredViewAsType(view, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
