/*
 * Asks the user to confirm registration. Reject closes the screen, and accept opens
 * TermsOfServiceActivity with typeId 1 for a result. Only an OK result from that activity starts
 * BecomeAMemberActivity with the individual-member screen type. onCreate must bind the views
 * before it registers this activity as their click listener.
 */
package com.Quarelia.MetropolCard.ui.reception;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.ui.global.TermsOfServiceActivity;
import com.Quarelia.MetropolCard.ui.other.BecomeAMemberActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.Quarelia.MetropolCard.util.AppConfig;

public class ConfirmToRegisterActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.rejectTextView)
    public TextView rejectTextView;
    @BindView(R.id.acceptTextView)
    public TextView acceptTextView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the one passed to startActivityForResult in onClick. Any other
        // code, or any result other than OK, leaves this screen unchanged.
        if (requestCode == 1) {

            if (resultCode == RESULT_OK) {

                Intent intent = new Intent(getApplicationContext(), BecomeAMemberActivity.class);
                intent.putExtra("screenType", AppConfig.ScreenType.become_member_individual);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves both text views, so the branch is chosen by the clicked view's id;
        // any other id falls through with no effect.
        switch (v.getId()) {

            case R.id.rejectTextView:

                finish();
                break;

            case R.id.acceptTextView:

                Intent intent = new Intent(getApplicationContext(), TermsOfServiceActivity.class);
                intent.putExtra("typeId", 1);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_confirm_to_register);

        if (getSupportActionBar() != null) {

            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Binding against the decor view fills the two text view fields, which are null until
        // then, so it has to run before the listener setup below.
        ButterKnife.bind(this, getWindow().getDecorView());

        rejectTextView.setOnClickListener(this);
        acceptTextView.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected menu item, including the up arrow enabled above, is handled as a back
        // press.
        getOnBackPressedDispatcher().onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
