/*
 * Shows a tutorial of three images in a ViewPager, with a TabLayout as the page indicator, and
 * makes the start button visible only on the last page. The image list feeds both the pager
 * adapter and the last-page check, so adding an image moves where the button appears. The back
 * button is ignored, so the start button, handled by StartToUseClickListener with this activity,
 * is the way out of the screen.
 */
package com.Quarelia.MetropolCard.ui.reception;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.common.core.adapter.viewpager.TutorialPagerAdapter;
import app.common.core.ui.reception.StartToUseClickListener;

import java.util.ArrayList;
import java.util.List;

public class TutorialActivity extends AppCompatActivity {

    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.startToUseButton)
    public Button startToUseButton;

    /**
     * Holds the layout resource ids of the pages in order; its size also bounds the tab loop and
     * decides which page counts as the last one.
     */
    public List<Integer> imageResIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        ButterKnife.bind(this, getWindow().getDecorView());

        imageResIds = new ArrayList<>();
        imageResIds.add(R.mipmap.tutorial_1);
        imageResIds.add(R.mipmap.tutorial_2);
        imageResIds.add(R.mipmap.tutorial_3);

        TutorialPagerAdapter pagerAdapter = new TutorialPagerAdapter(getSupportFragmentManager(), imageResIds);
        viewPager.setAdapter(pagerAdapter); // set adapter
        // The listener field is initialised when the activity is constructed, so it is already
        // non-null when onCreate runs.
        viewPager.addOnPageChangeListener(pageChangeListener);

        tabLayout.setupWithViewPager(viewPager, true); // setup tabLayout with viewPager
        // Clears any title text the adapter supplies, so each tab shows without a label.
        for (int i = 0; i < imageResIds.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(null);
            }
        }

        startToUseButton.setOnClickListener(new StartToUseClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // preventing default go back result
    }

    // in 3rd screen change bottom button's visibility
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // With three images, only position 2 shows the button; selecting position 0 or 1 hides
            // it again. This is not called for the first page on open, so the button starts with
            // the visibility set in the layout.
            if (position == imageResIds.size() - 1) {
                startToUseButton.setVisibility(View.VISIBLE);
            } else {
                startToUseButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
}
