/*
 * Shows the account screen: a two-column grid of four fixed options, with this fragment set as the
 * adapter's click listener, and a notifications menu item that exists only for a logged-in user.
 * On each resume it observes the user balances of a fragment-scoped CardViewModel through a
 * CardListObserver, replacing the observer added on the previous resume.
 */
package com.Quarelia.MetropolCard.ui.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.adapter.MyAccountAdapter;
import com.Quarelia.MetropolCard.model.MyAccountOption;
import com.Quarelia.MetropolCard.model.UserBalance;
import com.Quarelia.MetropolCard.ui.notifications.NotificationsActivity;

import app.main.core.ui.account.CardListObserver;
import com.Quarelia.MetropolCard.util.AppConfig;
import com.Quarelia.MetropolCard.viewmodel.CardViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyAccountFragment extends Fragment implements MyAccountAdapter.MyAccountClickListener {

    @BindView(R.id.userBalance)
    public LinearLayout userBalance;
    @BindView(R.id.userBalanceViewPager)
    public ViewPager viewPager;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The menu is inflated only for a logged-in user, so the notification item handled in
     * onOptionsItemSelected exists only then.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // inflate menu
        if (AppConfig.getInstance().isLoggedIn()) {
            inflater.inflate(R.menu.home_menu, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_account, container, false);

        // binding views
        ButterKnife.bind(this, view);

        // initializing recycler view objects
        ArrayList<MyAccountOption> options = new ArrayList<>();
        // The order here is the order in the grid, filled two per row by the GridLayoutManager
        // below.
        options.add(new MyAccountOption(R.mipmap.card, R.string.my_cards));
        options.add(new MyAccountOption(R.mipmap.watch, R.string.transaction_history));
        options.add(new MyAccountOption(R.mipmap.user, R.string.my_personel_information));
        options.add(new MyAccountOption(R.mipmap.lock, R.string.change_password));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        MyAccountAdapter adapter = new MyAccountAdapter(getContext(), options);
        // Option clicks reach this fragment through the adapter's listener field.
        adapter.listener = this;
        recyclerView.setAdapter(adapter);

        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_notification) {
            startActivity(new Intent(getActivity(), NotificationsActivity.class));
            return true;
        } else {
            // Items other than notifications fall through to the default handling.
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // observe the cards held by the view model, in place of the observer of the last resume
        LiveData<List<UserBalance>> balances = ViewModelProviders.of(this).get(CardViewModel.class).getUserBalances();
        // Removing observers first leaves only one: each resume registers a new CardListObserver
        // instance, and LiveData would otherwise keep the old one alongside it.
        balances.removeObservers(this);
        balances.observe(this, new CardListObserver(this));
    }
}
