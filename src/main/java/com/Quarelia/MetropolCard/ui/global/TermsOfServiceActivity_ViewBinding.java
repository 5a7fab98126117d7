/*
 * Fills TermsOfServiceActivity's four TextView fields from the root view passed by
 * ButterKnife.bind, looking each one up by its id.
 */
package com.Quarelia.MetropolCard.ui.global;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import butterknife.internal.Utils;

public class TermsOfServiceActivity_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    /**
     * A missing id or a view of another type makes findRequiredViewAsType throw, with the field
     * name in the message, so the layout must hold all four views.
     */
    public TermsOfServiceActivity_ViewBinding(TermsOfServiceActivity target, View source) {
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.contentTextView = Utils.findRequiredViewAsType(source, R.id.contentTextView, "field 'contentTextView'", TextView.class);
        target.rejectTextView = Utils.findRequiredViewAsType(source, R.id.rejectTextView, "field 'rejectTextView'", TextView.class);
        target.acceptTextView = Utils.findRequiredViewAsType(source, R.id.acceptTextView, "field 'acceptTextView'", TextView.class);
    }
}
