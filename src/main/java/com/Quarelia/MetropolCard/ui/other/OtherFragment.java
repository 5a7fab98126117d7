/*
 * Fragment form of the menu screen: the same four rows, profile block and social icons as
 * OtherActivity, plus a logout row when logged in. onCreateView inflates the layout and binds the
 * views. It then builds otherList, which both the adapter and onItemClick use, so their positions
 * line up. A logout tap clears the session through AppConfig and, after a short delay, runs
 * MainScreenRedirect with the fragment's context. Any other tap starts the row's intent.
 */
package com.Quarelia.MetropolCard.ui.other;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.adapter.OtherAdapter;
import com.Quarelia.MetropolCard.model.OtherList;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.Quarelia.MetropolCard.util.AppConfig;
import app.card.core.util.MainScreenRedirect;

import java.util.ArrayList;

public class OtherFragment extends Fragment implements OtherAdapter.OtherClickListener, View.OnClickListener {
    @BindView(R.id.userInfoLinearLayout)
    public LinearLayout userInfoLinearLayout;
    @BindView(R.id.nameSurnameTextView)
    public TextView nameSurnameTextView;
    @BindView(R.id.companyNameTextView)
    public TextView companyNameTextView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.facebookImageView)
    public ImageView facebookImageView;
    @BindView(R.id.twitterImageView)
    public ImageView twitterImageView;
    @BindView(R.id.instagramImageView)
    public ImageView instagramImageView;

    /**
     * Rows in display order; the logout row, added only when logged in, comes last and carries a
     * null intent.
     */
    public ArrayList<OtherList> otherList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_other, container, false);

        // Must come before any use of the bound fields below, which are null until the binding
        // assigns them.
        ButterKnife.bind(this, view);

        Intent supportIntent = new Intent(getContext(), BecomeAMemberActivity.class);
        supportIntent.putExtra("screenType", AppConfig.ScreenType.support);
        otherList = new ArrayList<>();
        otherList.add(new OtherList(R.string.support, supportIntent));
        otherList.add(new OtherList(R.string.about_us, new Intent(getContext(), AboutUsActivity.class)));
        otherList.add(new OtherList(R.string.contact_us, new Intent(getContext(), ContactUsActivity.class)));
        otherList.add(new OtherList(R.string.contracts, new Intent(getContext(), ContractsActivity.class)));

        if (AppConfig.getInstance().isLoggedIn()) {
            // This null intent is never started, since onItemClick matches the logout title first
            // and takes the logout branch.
            otherList.add(new OtherList(R.string.logout, null));

            userInfoLinearLayout.setVisibility(View.VISIBLE);
            String name = AppConfig.getInstance().getString(getContext(), "name");
            String surname = AppConfig.getInstance().getString(getContext(), "surname");
            String companyName = AppConfig.getInstance().getString(getContext(), "companyName");

            nameSurnameTextView.setText(getString(R.string.name_surname, name, surname));
            companyNameTextView.setText(companyName);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        OtherAdapter otherAdapter = new OtherAdapter(getContext(), otherList);
        otherAdapter.clickListener = this;
        recyclerView.setAdapter(otherAdapter);

        facebookImageView.setOnClickListener(this);
        twitterImageView.setOnClickListener(this);
        instagramImageView.setOnClickListener(this);

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rows are identified by their resolved title text, so the logout row is found by string
        // comparison, not by position.
        boolean logout = getString(otherList.get(position).getTitle()).equals(getString(R.string.logout));
        if (logout) {
            // The context is taken now and passed to MainScreenRedirect. The Handler, created on
            // this thread's looper, runs it 300 ms later.
            Context context = getContext();
            AppConfig.getInstance().logout(context);
            new Handler().postDelayed(new MainScreenRedirect(context), 300);
        } else {
            // Same text check as in OtherActivity; a row whose title reads like that string starts
            // nothing.
            boolean iWantToBeAMemberOfMetropol = getString(otherList.get(position).getTitle()).equals(getString(R.string.i_want_to_be_a_member_of_metropol));
            if (!iWantToBeAMemberOfMetropol) {
                startActivity(otherList.get(position).getIntent());
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the three icons are given this listener in onCreateView, so one of the cases below
        // sets url.
        String url = "";
        int viewId = view.getId();
        switch (viewId) {
            case R.id.facebookImageView:
                url = "https://www.facebook.com/examplecompany";
                break;
            case R.id.twitterImageView:
                url = "https://twitter.com/examplecompany";
                break;
            case R.id.instagramImageView:
                url = "https://www.instagram.com/examplecompany/";
                break;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }
}
