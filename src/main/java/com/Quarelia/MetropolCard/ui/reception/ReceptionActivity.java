/*
 * Hosts one reception screen chosen by the screenType extra. Both login types add a LoginFragment
 * carrying that type, and forgot_password adds a ForgotPasswordFragment, each into
 * R.id.linearLayout. Both fragments are created up front, but only the selected one is added
 * before the single commit.
 */
package com.Quarelia.MetropolCard.ui.reception;

import android.os.Bundle;
import android.view.MenuItem;

import com.Quarelia.MetropolCard.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.Quarelia.MetropolCard.util.AppConfig;

public class ReceptionActivity extends AppCompatActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reception);

        if (getSupportActionBar() != null) {

            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        LoginFragment loginFragment = new LoginFragment();
        ForgotPasswordFragment forgotPasswordFragment = new ForgotPasswordFragment();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // The extra must be present, because the switch below dereferences it. EntranceActivity
        // and LoginFragment both supply it.
        AppConfig.ScreenType screenType = (AppConfig.ScreenType) getIntent().getSerializableExtra("screenType");

        switch (screenType) {

            // Login screens
            case login_with_card:

            case login_with_phone:

                // screenType is set before the transaction commits, so LoginFragment already has
                // it when its view and adapter are created.
                loginFragment.screenType = screenType;
                fragmentTransaction.add(R.id.linearLayout, loginFragment);
                break;

            // Forgot password screen
            case forgot_password:

                if (getSupportActionBar() != null) {

                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                }

                fragmentTransaction.add(R.id.linearLayout, forgotPasswordFragment);
                break;
        }

        // One commit covers whichever add the switch made.
        fragmentTransaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected menu item, including the home/up button, is treated as a back press.
        getOnBackPressedDispatcher().onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
