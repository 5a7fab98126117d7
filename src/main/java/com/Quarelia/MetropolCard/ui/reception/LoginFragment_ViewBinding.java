/*
 * Looks up the pager, tab layout, forgot-password text, submit button and progress bar by id in
 * the source view and assigns them to a LoginFragment's public fields. findRequiredViewAsType
 * throws for a missing id or a mismatched type. LoginFragment can therefore use these fields
 * without null checks once binding has run.
 */
package com.Quarelia.MetropolCard.ui.reception;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class LoginFragment_ViewBinding implements Unbinder
{
    public LoginFragment_ViewBinding(LoginFragment target, View source)
    {
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.textViewForgotPassword = Utils.findRequiredViewAsType(source, R.id.textViewForgotPassword, "field 'textViewForgotPassword'", TextView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
