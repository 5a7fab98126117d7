/*
 * Menu screen listing support, about, contact and contract pages. It shows profile details when
 * logged in and three social-media icons that open fixed web pages. onCreate builds otherList, an
 * adapter on it and the click wiring. onItemClick uses the same list to start the tapped row's
 * intent, and onClick picks a URL from the tapped icon's id. It is the activity counterpart of
 * OtherFragment, without the logout row.
 */
package com.Quarelia.MetropolCard.ui.other;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.adapter.OtherAdapter;
import com.Quarelia.MetropolCard.model.OtherList;

import androidx.appcompat.app.AppCompatActivity;

import com.Quarelia.MetropolCard.util.AppConfig;

import java.util.ArrayList;

public class OtherActivity extends AppCompatActivity implements OtherAdapter.OtherClickListener, View.OnClickListener {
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
     * Rows in display order, each holding a title resource and the intent its row starts; adapter
     * positions index into it.
     */
    public ArrayList<OtherList> otherList;

    @Override
    public void onItemClick(View view, int position) {
        // Compares resolved text rather than resource ids, so any row whose title reads the same
        // as that string starts nothing. The four rows built in onCreate start their intents
        // unless their text happens to match it.
        boolean iWantToBeAMemberOfMetropol = getString(otherList.get(position).getTitle()).equals(getString(R.string.i_want_to_be_a_member_of_metropol));
        if (!iWantToBeAMemberOfMetropol) {
            startActivity(otherList.get(position).getIntent());
        }
    }

    @Override
    public void onClick(View view) {
        // Only the three icons are given this listener in onCreate, so one of the cases below sets
        // url.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_other);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        ButterKnife.bind(this, getWindow().getDecorView());

        // The support row opens BecomeAMemberActivity with AppConfig.ScreenType.support under the
        // screenType extra key.
        Intent supportIntent = new Intent(this, BecomeAMemberActivity.class);
        supportIntent.putExtra("screenType", AppConfig.ScreenType.support);
        otherList = new ArrayList<>();
        otherList.add(new OtherList(R.string.support, supportIntent));
        otherList.add(new OtherList(R.string.about_us, new Intent(this, AboutUsActivity.class)));
        otherList.add(new OtherList(R.string.contact_us, new Intent(this, ContactUsActivity.class)));
        otherList.add(new OtherList(R.string.contracts, new Intent(this, ContractsActivity.class)));

        // The profile block is made visible only when logged in; name, surname and companyName are
        // read from AppConfig under those keys.
        if (AppConfig.getInstance().isLoggedIn()) {
            userInfoLinearLayout.setVisibility(View.VISIBLE);
            String name = AppConfig.getInstance().getString(this, "name");
            String surname = AppConfig.getInstance().getString(this, "surname");
            String companyName = AppConfig.getInstance().getString(this, "companyName");

            // name_surname is a format string taking name and then surname as its two arguments.
            nameSurnameTextView.setText(getString(R.string.name_surname, name, surname));
            companyNameTextView.setText(companyName);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        OtherAdapter otherAdapter = new OtherAdapter(this, otherList);
        // The adapter reports row taps back to onItemClick through this listener.
        otherAdapter.clickListener = this;
        recyclerView.setAdapter(otherAdapter);

        facebookImageView.setOnClickListener(this);
        twitterImageView.setOnClickListener(this);
        instagramImageView.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, not only the home arrow, goes back.
        getOnBackPressedDispatcher().onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
