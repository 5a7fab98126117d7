/*
 * Fills HomeFragment's six view fields from the inflated fragment layout when ButterKnife.bind
 * runs, looking each one up by id and checking it against the expected type. A missing id or a
 * wrong type makes Utils.findRequiredViewAsType throw, with the field name in its message.
 */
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

import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        target.userBalance = Utils.findRequiredViewAsType(source, R.id.userBalance, "field 'userBalance'", LinearLayout.class);
        // Two ids differ from their field names: userBalanceViewPager fills viewPager and
        // swipe_refresh_layout fills refreshLayout. Renaming either id in the layout needs a
        // matching change here.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.userBalanceViewPager, "field 'viewPager'", ViewPager.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loginButton = Utils.findRequiredViewAsType(source, R.id.loginButton, "field 'loginButton'", Button.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }
}
