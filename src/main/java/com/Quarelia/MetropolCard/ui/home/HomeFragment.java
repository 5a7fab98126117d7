/*
 * Builds the home screen: a list of announcements and, for a logged-in user, a pager of balances,
 * both fed through LiveData held in CardViewModel. Announcements are requested once per view model
 * and observed again for each new view; pulling to refresh requests them again into the same
 * model. Balances are reloaded on every resume, and balancesLoading guards against overlapping
 * loads. The login button, the tutorial launch and the notifications menu depend on AppConfig's
 * logged-in state and saved flags.
 */
package com.Quarelia.MetropolCard.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.adapter.HomeAdapter;
import com.Quarelia.MetropolCard.model.Announcements;
import com.Quarelia.MetropolCard.model.GetAnnouncementBody;
import com.Quarelia.MetropolCard.model.UserBalance;
import com.Quarelia.MetropolCard.ui.notifications.NotificationsActivity;
import com.Quarelia.MetropolCard.ui.reception.TutorialActivity;

import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.card.core.adapter.pager.HomePagerAdapter;
import com.Quarelia.MetropolCard.util.AppConfig;
import app.card.core.ui.home.AnnouncementsObserver;
import app.card.core.ui.home.LoginButtonClickListener;
import app.card.core.ui.home.UserBalanceObserver;
import app.card.core.viewmodel.AnnouncementsCallback;
import com.Quarelia.MetropolCard.viewmodel.CardViewModel;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements HomeAdapter.HomeClickListener {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    @BindView(R.id.loginButton)
    public Button loginButton;

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout refreshLayout;

    @BindView(R.id.userBalance)
    public LinearLayout userBalance;

    @BindView(R.id.userBalanceViewPager)
    public ViewPager viewPager;

    /**
     * userBalances is the list handed to pagerAdapter in onCreateView, so the two share one list;
     * savedPagePosition holds the page that was showing before a reload.
     */
    public List<UserBalance> userBalances;
    public HomePagerAdapter pagerAdapter;
    public int savedPagePosition = 0;
    public HomeAdapter adapter;
    public List<Announcements> announcements;
    public boolean balancesLoading = false;

    /**
     * Arguments set here are restored by the framework when the fragment is recreated, unlike
     * constructor parameters.
     */
    public static HomeFragment newInstance(Bundle bundle) {
        final HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);

        // The tutorial opens on every view creation until the "tutorialShowed" flag is true.
        // getActivity() is checked because a detached fragment has no activity to start from.
        if (!AppConfig.getInstance().getBoolean(getContext(), "tutorialShowed", false) && getActivity() != null) {
            startActivity(new Intent(getActivity(), TutorialActivity.class));
        }
        loadAnnouncements();
        userBalances = new ArrayList<>();
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), userBalances);
        viewPager.setAdapter(pagerAdapter);
        if (!AppConfig.getInstance().isLoggedIn()) {
            loginButton.setVisibility(View.VISIBLE);
        }
        loginButton.setOnClickListener(new LoginButtonClickListener(this));

        // This call is needed before the framework will call onCreateOptionsMenu and
        // onOptionsItemSelected on this fragment.
        setHasOptionsMenu(true);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            /**
             * Asks for the announcements again; the observer already registered shows them and
             * ends the refresh.
             */
            @Override
            public void onRefresh() {
                // ViewModelProviders returns the same CardViewModel that loadAnnouncements used,
                // so the response lands in the LiveData that is already being observed.
                CardViewModel model = ViewModelProviders.of(HomeFragment.this).get(CardViewModel.class);
                model.apiService.getAnnouncements(new GetAnnouncementBody()).enqueue(new AnnouncementsCallback(model));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUserBalances();
    }

    public final void loadAnnouncements() {
        try {
            CardViewModel model = ViewModelProviders.of(this).get(CardViewModel.class);
            // A null announcementsData means no request has been made for this view model yet.
            // Because the model outlives the view, a recreated view reuses the LiveData and gets
            // the stored list without a new request.
            if (model.announcementsData == null) {
                model.announcementsData = new MutableLiveData<>();
                model.apiService.getAnnouncements(new GetAnnouncementBody()).enqueue(new AnnouncementsCallback(model));
            }

            // The view lifecycle owner drops the observer when the view is destroyed, so repeated
            // onCreateView calls do not pile up observers.
            model.announcementsData.observe(getViewLifecycleOwner(), new AnnouncementsObserver(this));
        } catch (Exception ignored) {
            // If anything above throws, the list held in the announcements field is shown instead,
            // but only when it has entries.
            if (!CollectionUtils.isEmpty(announcements)) {
                showAnnouncements(announcements);
            }
        }
    }

    public final void showAnnouncements(List<Announcements> announcements) {
        // The layout manager, animator and adapter are rebuilt on each call, so a refresh replaces
        // the whole list rather than updating it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new HomeAdapter(getContext(), announcements);
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public final void loadUserBalances() {
        // Does nothing for a logged-out user or while a load is already under way. Within this
        // method the flag is cleared only when the setup throws.
        if (AppConfig.getInstance().isLoggedIn() && !balancesLoading) {
            balancesLoading = true;
            try {
                userBalance.setVisibility(View.VISIBLE);
                // The current page is remembered before new balances arrive, so the position is
                // still available after the data changes.
                savedPagePosition = viewPager.getCurrentItem();
                ViewModelProviders.of(HomeFragment.this)
                        .get(CardViewModel.class)
                        .getUserBalances()
                        .observe(HomeFragment.this, new UserBalanceObserver(HomeFragment.this));
            } catch (Exception e) {
                balancesLoading = false;
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The notifications menu is inflated only for a logged-in user.
        if (AppConfig.getInstance().isLoggedIn()) {
            inflater.inflate(R.menu.home_menu, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_notification) {
            startActivity(new Intent(getActivity(), NotificationsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
