/*
 * Connects MainActivity's navView and viewPager fields to their views in the given source view by
 * id and type, as ButterKnife.bind does for MainActivity. unbind does nothing, so both fields keep
 * their views.
 */
package com.Quarelia.MetropolCard.ui.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Quarelia.MetropolCard.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding  implements Unbinder {
    public MainActivity_ViewBinding(MainActivity target, View source) {
        target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", BottomNavigationView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
