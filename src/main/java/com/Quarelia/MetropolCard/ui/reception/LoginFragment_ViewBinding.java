package com.Quarelia.MetropolCard.ui.reception;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;
import com.google.android.material.tabs.TabLayout;

import e.b.a;

public class LoginFragment_ViewBinding implements Unbinder
{
    public LoginFragment_ViewBinding(LoginFragment target, View source)
    {
        target.viewPager = a.a(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = a.a(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.textViewForgotPassword = a.a(source, R.id.textViewForgotPassword, "field 'textViewForgotPassword'", TextView.class);
        target.button = a.a(source, R.id.button, "field 'button'", Button.class);
        target.progressBar = a.a(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }
}
