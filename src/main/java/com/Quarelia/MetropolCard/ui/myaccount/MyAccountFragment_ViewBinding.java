/*
 * Sets the fragment's three bound views from the inflated layout by id. ButterKnife.bind in
 * onCreateView finds this class by its name and calls the constructor, which throws if a view is
 * missing or of another type. unbind does nothing, so the fields keep their views.
 */
package com.Quarelia.MetropolCard.ui.myaccount;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Quarelia.MetropolCard.R;

public class MyAccountFragment_ViewBinding implements Unbinder {
    public MyAccountFragment_ViewBinding(MyAccountFragment target, View source) {
        target.userBalance = Utils.findRequiredViewAsType(source, R.id.userBalance, "field 'userBalance'", LinearLayout.class);
        // The viewPager field is bound to the userBalanceViewPager id.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.userBalanceViewPager, "field 'viewPager'", ViewPager.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
