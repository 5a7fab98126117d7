/*
 * Fills an EntranceActivity's three clickable layouts by looking up their ids in the source view.
 * findRequiredViewAsType throws if an id is missing or the view isn't a ConstraintLayout. The
 * activity's click setup can therefore rely on non-null fields after binding.
 */
package com.Quarelia.MetropolCard.ui.reception;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import butterknife.internal.Utils;

public class EntranceActivity_ViewBinding implements Unbinder
{
    public EntranceActivity_ViewBinding(EntranceActivity target, View source)
    {
        target.cardNumberConstraintLayout = Utils.findRequiredViewAsType(source, R.id.cardNumberConstraintLayout, "field 'cardNumberConstraintLayout'", ConstraintLayout.class);
        target.phoneNumberConstraintLayout = Utils.findRequiredViewAsType(source, R.id.phoneNumberConstraintLayout, "field 'phoneNumberConstraintLayout'", ConstraintLayout.class);
        target.registerConstraintLayout = Utils.findRequiredViewAsType(source, R.id.registerConstraintLayout, "field 'registerConstraintLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
    }
}
