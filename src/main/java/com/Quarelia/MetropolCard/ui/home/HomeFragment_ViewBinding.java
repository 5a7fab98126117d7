package com.Quarelia.MetropolCard.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import e.b.a;

public class HomeFragment_ViewBinding implements Unbinder {
    @Override
    public void a() {
    }

    /**
     * Two fields are bound to ids whose names differ: viewPager comes from userBalanceViewPager
     * and refreshLayout from swipe_refresh_layout. Renaming either id in the layout must be
     * matched here.
     */
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        target.userBalance = a.a(source, R.id.userBalance, "field 'userBalance'", LinearLayout.class);
        target.viewPager = a.a(source, R.id.userBalanceViewPager, "field 'viewPager'", ViewPager.class);
        target.progressBar = a.a(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.recyclerView = a.a(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loginButton = a.a(source, R.id.loginButton, "field 'loginButton'", Button.class);
        target.refreshLayout = a.a(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }
}
