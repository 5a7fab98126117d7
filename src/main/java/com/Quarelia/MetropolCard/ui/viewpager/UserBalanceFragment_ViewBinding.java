/*
 * Fills UserBalanceFragment's wallet name and balance text fields by finding each id in the
 * inflated view and casting it to TextView. A missing view throws, with an error naming the field,
 * and unbind releases nothing.
 */
package com.Quarelia.MetropolCard.ui.viewpager;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import butterknife.internal.Utils;

public class UserBalanceFragment_ViewBinding implements Unbinder {
    public UserBalanceFragment_ViewBinding(UserBalanceFragment userBalanceFragment, View view) {
        userBalanceFragment.walletNameTextView = Utils.findRequiredViewAsType(view, R.id.walletNameTextView, "field 'walletNameTextView'", TextView.class);
        userBalanceFragment.balanceTextView = Utils.findRequiredViewAsType(view, R.id.balanceTextView, "field 'balanceTextView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
