/*
 * Shows a form for one account change (change_email, change_phone_number, change_password or
 * update_tcno), chosen by the serializable "screenType" intent extra. That choice decides which of
 * the three text fields are visible, along with their hints, input types, allowed characters,
 * length limits and the title. Saving is handed to a SaveButtonClickListener built around this
 * activity. The public handle and show methods take Retrofit responses and turn them into
 * MessageDialogs, a move to RegisterConfirmActivity, or a logout followed by a delayed redirect.
 * They read response.body() without a null check, so callers must pass responses that have a body.
 */
package com.Quarelia.MetropolCard.ui.global;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.BaseResponse;
import com.Quarelia.MetropolCard.model.PinChange;
import com.Quarelia.MetropolCard.model.RegisterResponse;
import com.Quarelia.MetropolCard.ui.reception.RegisterConfirmActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.Quarelia.MetropolCard.util.AppConfig;
import app.card.core.util.MainScreenRedirect;
import app.main.core.util.text.TextWatcherAdapter;
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;
import app.card.core.ui.global.BaseResponseDialogListener;
import app.card.core.ui.global.BaseResponseRetryListener;
import app.card.core.ui.global.SaveButtonClickListener;

import retrofit2.Response;

public class ChangeInformationActivity extends AppCompatActivity {

    @BindView(R.id.firstEditText)
    public EditText firstEditText;

    @BindView(R.id.secondEditText)
    public EditText secondEditText;

    @BindView(R.id.thirdEditText)
    public EditText thirdEditText;

    @BindView(R.id.saveButton)
    public Button saveButton;

    public AppConfig.ScreenType screenType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_information);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // ButterKnife.bind looks up ChangeInformationActivity_ViewBinding and fills the four view
        // fields from the decor view. It has to come after setContentView and before the switch
        // below touches the fields.
        ButterKnife.bind(this, getWindow().getDecorView());

        // The extra is required, because switching on a null enum throws a NullPointerException. A
        // value matching no case leaves the fields at their layout defaults.
        screenType = (AppConfig.ScreenType) getIntent().getSerializableExtra("screenType");
        // One single-slot array is shared by every field of a case, so all of them get the same
        // LengthFilter. The password case fills it with 4 and the update_tcno case with 11, while
        // the email and phone cases leave it unused.
        InputFilter[] filters = new InputFilter[1];

        // Layout of the form depends on the screen type
        switch (screenType) {

            case change_email:
                firstEditText.setVisibility(View.VISIBLE);
                firstEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                firstEditText.setHint(R.string.your_email);
                setTitle(R.string.email);
                break;

            case change_phone_number:
                firstEditText.setVisibility(View.VISIBLE);
                firstEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                // Only digits and '+' are accepted, so "+12345" can be typed but spaces or dashes
                // are rejected.
                firstEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789+"));
                firstEditText.addTextChangedListener(new TextWatcherAdapter(firstEditText));
                firstEditText.setHint(R.string.enter_your_phone_number);
                setTitle(R.string.phone);
                break;

            case change_password:
                firstEditText.setVisibility(View.VISIBLE);
                secondEditText.setVisibility(View.VISIBLE);
                thirdEditText.setVisibility(View.VISIBLE);

                // With a limit of 4, a fifth digit typed into any of the three fields is dropped,
                // and each field accepts digits only.
                filters[0] = new InputFilter.LengthFilter(4);
                firstEditText.setInputType(InputType.TYPE_CLASS_NUMBER  | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                firstEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                firstEditText.setFilters(filters);
                secondEditText.setInputType(InputType.TYPE_CLASS_NUMBER  | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                secondEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                secondEditText.setFilters(filters);
                thirdEditText.setInputType(InputType.TYPE_CLASS_NUMBER  | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                thirdEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                thirdEditText.setFilters(filters);

                firstEditText.setHint(R.string.old_password);
                secondEditText.setHint(R.string.new_password);
                thirdEditText.setHint(R.string.new_password_again);
                setTitle(R.string.change_password);
                break;

            case update_tcno: {
                firstEditText.setVisibility(View.VISIBLE);
                secondEditText.setVisibility(View.VISIBLE);

                // Both fields take only digits and at most 11 of them; a twelfth keystroke is
                // discarded.
                filters[0] = new InputFilter.LengthFilter(11);
                firstEditText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                firstEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                firstEditText.setFilters(filters);
                secondEditText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                secondEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                secondEditText.setFilters(filters);

                firstEditText.setHint(R.string.enter_your_tcno);
                secondEditText.setHint(R.string.enter_again_your_tcno);
                setTitle(R.string.tcno_approval);
                break;
            }

        }

        saveButton.setOnClickListener(new SaveButtonClickListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item, including the home-as-up arrow enabled above, is treated as back
        // navigation through the back-pressed dispatcher.
        getOnBackPressedDispatcher().onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    public void showBaseResponseDialog(Response<BaseResponse> response) {
        // The dialog shows the server's display message, and its listener is given both this
        // activity and the whole response to act on.
        MessageDialog dialog = MessageDialog.newInstance(response.body().getDisplayMessage());
        dialog.listener = new BaseResponseDialogListener(this, response);
        dialog.show(getSupportFragmentManager(), "");
    }

    public void handleRegisterResponse(Response<RegisterResponse> response) {
        // On success the confirmation screen opens with change_phone_number as its screenType and
        // the RegisterResponse body as an extra, and the phone field is cleared. Otherwise the
        // display message is shown, falling back to the error message; when both are null, nothing
        // is shown.
        if (response.body().getSuccess()) {
            Intent intent = new Intent(getApplicationContext(), RegisterConfirmActivity.class);
            intent.putExtra("screenType", AppConfig.ScreenType.change_phone_number);
            intent.putExtra("registerResponse", response.body());
            startActivity(intent);
            firstEditText.setText(null);
        } else if (response.body().getDisplayMessage() != null) {
            MessageDialog.newInstance(response.body().getDisplayMessage(), 3).show(getSupportFragmentManager(), "");
        } else if (response.body().getErrorMessage() != null) {
            MessageDialog.newInstance(response.body().getErrorMessage(), 3).show(getSupportFragmentManager(), "");
        }

    }

    public void showBaseResponseDialogWithRetry(Response<BaseResponse> response) {
        // Same as showBaseResponseDialog, except the dialog's listener is a
        // BaseResponseRetryListener built from this activity and the response.
        MessageDialog dialog = MessageDialog.newInstance(response.body().getDisplayMessage());
        dialog.listener = new BaseResponseRetryListener(this, response);
        dialog.show(getSupportFragmentManager(), "");
    }

    public void handlePinChangeResponse(Response<PinChange> response) {
        // The message is shown whatever the outcome; only a successful change logs the user out.
        MessageDialog.newInstance(response.body().getDisplayMessage()).show(getSupportFragmentManager(), "");
        if (response.body().getSuccess()) {
            final Context context = getApplicationContext();
            AppConfig.getInstance().logout(context);
            // The redirect runs 2000 ms after logout and uses the application context, which
            // outlives this activity. The no-argument Handler binds to the calling thread's
            // Looper, so this must run on a thread that has one, such as the main thread.
            new Handler().postDelayed(new MainScreenRedirect(context), 2000);
        }
    }
}
