package com.Quarelia.MetropolCard.ui.reception;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;

import d.b.c.j_2;
import d.b.c.x;

import app.main.core.util.AppConfig;

public class EntranceActivity extends j_2 implements View.OnClickListener {

    @BindView
    public ConstraintLayout cardNumberConstraintLayout, phoneNumberConstraintLayout, registerConstraintLayout;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.cardNumberConstraintLayout:

                startActivity(new Intent(getApplicationContext(), ReceptionActivity.class).putExtra("screenType", AppConfig.ScreenType.login_with_card));
                break;

            case R.id.phoneNumberConstraintLayout:

                startActivity(new Intent(getApplicationContext(), ReceptionActivity.class).putExtra("screenType", AppConfig.ScreenType.login_with_phone));
                break;

            case R.id.registerConstraintLayout:

                startActivity(new Intent(getApplicationContext(), ConfirmToRegisterActivity.class));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_entrance);

        if (s() != null) {

            ((x) s()).g.l(true);
            s().c(true);
        }

        ButterKnife.bind(this, getWindow().getDecorView());

        cardNumberConstraintLayout.setOnClickListener(this);
        phoneNumberConstraintLayout.setOnClickListener(this);
        registerConstraintLayout.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        f_4.b();
        return super.onOptionsItemSelected(item);
    }
}
