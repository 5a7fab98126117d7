/*
 * Fills TutorialActivity's view pager, tab layout and start button fields by looking up each id
 * under the root view and casting it to the field's type. A missing or mismatched view throws,
 * with an error naming the field. unbind releases nothing.
 */
package com.Quarelia.MetropolCard.ui.reception;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class TutorialActivity_ViewBinding implements Unbinder {
    public TutorialActivity_ViewBinding(TutorialActivity tutorialActivity, View view) {
        tutorialActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        tutorialActivity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        tutorialActivity.startToUseButton = Utils.findRequiredViewAsType(view, R.id.startToUseButton, "field 'startToUseButton'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
