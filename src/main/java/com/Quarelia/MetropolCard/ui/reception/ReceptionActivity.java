package com.Quarelia.MetropolCard.ui.reception;

import android.os.Bundle;
import android.view.MenuItem;

import com.Quarelia.MetropolCard.R;

import d.b.c.j_2;
import d.b.c.x;
import d.l.b.a;
import d.l.b.b0;

import app.main.core.util.AppConfig;

public class ReceptionActivity extends j_2
{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reception);

        if (s() != null) {

            ((x) s()).g.l(true);
            s().c(true);
        }
        LoginFragment loginFragment = new LoginFragment();
        ForgotPasswordFragment forgotPasswordFragment = new ForgotPasswordFragment();

        b0 fragmentManager = n();
        a fragmentTransaction = new a(fragmentManager);

        AppConfig.ScreenType screenType = (AppConfig.ScreenType) getIntent().getSerializableExtra("screenType");

        switch (screenType.ordinal()) {

            // Login screens
            case 0:

            case 1:

                loginFragment.screenType = screenType;
                fragmentTransaction.b(R.id.linearLayout, loginFragment);
                break;

            // Forgot password screen
            case 2:

                if (s() != null) {

                    s().c(true);
                }

                fragmentTransaction.b(R.id.linearLayout, forgotPasswordFragment);
                break;
        }

        fragmentTransaction.i();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        f_4.b();
        return super.onOptionsItemSelected(item);
    }
}
