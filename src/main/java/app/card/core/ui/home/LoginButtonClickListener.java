/*
 * Click listener bound to a home fragment; the intent is built from the fragment's host activity
 * and started through the fragment.
 */
package app.card.core.ui.home;

import android.content.Intent;
import android.view.View;

import com.Quarelia.MetropolCard.ui.home.HomeFragment;
import com.Quarelia.MetropolCard.ui.reception.EntranceActivity;

/**
 * The home page's login button: opens the entrance screen.
 */
public class LoginButtonClickListener implements View.OnClickListener {

    private final HomeFragment fragment;

    public LoginButtonClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The entrance screen goes on top of the current one, so back returns here.
        fragment.startActivity(new Intent(fragment.getActivity(), EntranceActivity.class));
    }
}
