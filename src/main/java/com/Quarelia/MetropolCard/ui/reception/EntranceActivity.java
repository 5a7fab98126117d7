/*
 * Entry screen offering three choices. Card login and phone login both open ReceptionActivity,
 * differing only in the screenType extra that decides which form it shows, while registration
 * opens ConfirmToRegisterActivity. The three layouts share this activity as click listener, which
 * onCreate sets up once binding has filled the fields.
 */
package com.Quarelia.MetropolCard.ui.reception;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;

import androidx.appcompat.app.AppCompatActivity;

import com.Quarelia.MetropolCard.util.AppConfig;

public class EntranceActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.cardNumberConstraintLayout)
    public ConstraintLayout cardNumberConstraintLayout;
    @BindView(R.id.phoneNumberConstraintLayout)
    public ConstraintLayout phoneNumberConstraintLayout;
    @BindView(R.id.registerConstraintLayout)
    public ConstraintLayout registerConstraintLayout;

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. ReceptionActivity.onCreate reads the screenType
        // value back, so each login case must send a value that activity's switch handles.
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

        if (getSupportActionBar() != null) {

            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The fields are null until this bind call, so it has to precede the setOnClickListener
        // calls.
        ButterKnife.bind(this, getWindow().getDecorView());

        cardNumberConstraintLayout.setOnClickListener(this);
        phoneNumberConstraintLayout.setOnClickListener(this);
        registerConstraintLayout.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected menu item, including the home/up button, is treated as a back press.
        getOnBackPressedDispatcher().onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
