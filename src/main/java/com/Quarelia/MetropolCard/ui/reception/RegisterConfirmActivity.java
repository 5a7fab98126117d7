/*
 * Runs the screen where the user types a code received by phone, for one of three flows picked by
 * the "screenType" intent extra: registration by SMS, changing the phone number, or validating a
 * card. onCreate reads the request and response objects from the intent, and setUpScreen then sets
 * the message, the code length limit and a countdown. onClick sends the typed code to the endpoint
 * for that flow, with a callback that receives this activity. When the countdown ends,
 * registration turns the timer text into a resend link, which sends registerBody again; the other
 * two flows close the screen.
 */
package com.Quarelia.MetropolCard.ui.reception;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.CardValidationBody;
import com.Quarelia.MetropolCard.model.CardValidationCheckOtpBody;
import com.Quarelia.MetropolCard.model.CardValidationSentOtpResponse;
import com.Quarelia.MetropolCard.model.RegisterBody;
import com.Quarelia.MetropolCard.model.RegisterConfirmBody;
import com.Quarelia.MetropolCard.model.RegisterResponse;
import com.Quarelia.MetropolCard.model.UserPhoneConfirmBody;

import androidx.appcompat.app.AppCompatActivity;

import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;
import com.Quarelia.MetropolCard.util.AppConfig;
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;
import app.common.core.ui.reception.CardOtpCheckCallback;
import app.common.core.ui.reception.RegisterConfirmCallback;
import app.common.core.ui.reception.ResendCodeCallback;
import app.common.core.ui.reception.UserPhoneConfirmCallback;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class RegisterConfirmActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.messageTextView)
    public TextView messageTextView;
    @BindView(R.id.timerTextView)
    public TextView timerTextView;
    @BindView(R.id.codeEditText)
    public EditText codeEditText;
    @BindView(R.id.confirmButton)
    public Button confirmButton;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.progressBar2)
    public ProgressBar progressBar2;

    /**
     * Built once in onCreate and used for resending and for the registration confirm; the other
     * two flows create their own service when the button is tapped.
     */
    public ApiService api;

    /**
     * Must be passed in the intent, since setUpScreen switches on it and a switch on a null enum
     * throws a NullPointerException.
     */
    public AppConfig.ScreenType screenType;
    /**
     * Used only to resend the registration request when the timer text is tapped.
     */
    public RegisterBody registerBody;
    /**
     * Supplies the message, the countdown length, the phone number, and either the relation code
     * (registration) or the validation guid (phone change).
     */
    public RegisterResponse registerResponse;
    public CardValidationBody cardValidationBody;
    public CardValidationSentOtpResponse cardValidationSentOtpResponse;
    /**
     * Created and started in setUpScreen and cancelled in onDestroy.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_confirm);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The views must be bound before setUpScreen writes to them.
        ButterKnife.bind(this, getWindow().getDecorView());

        api = ApiClient.getClient().create(ApiService.class);
        // A missing extra leaves its field null, and the later null checks then skip the request
        // for that flow.
        screenType = (AppConfig.ScreenType) getIntent().getSerializableExtra("screenType");
        registerBody = (RegisterBody) getIntent().getSerializableExtra("registerBody");
        registerResponse = (RegisterResponse) getIntent().getSerializableExtra("registerResponse");
        cardValidationSentOtpResponse = (CardValidationSentOtpResponse) getIntent().getSerializableExtra("cardValidationSentOtpResponse");
        cardValidationBody = (CardValidationBody) getIntent().getSerializableExtra("cardValidationBody");
        // Runs after the extras are read, because it needs both screenType and registerResponse.
        setUpScreen();

        timerTextView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A screen left before the countdown ends stops it, so it no longer updates or finishes it.
        countDownTimer.cancel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is passed to MenuHandler first, and the superclass result is still returned.
        MenuHandler.handleItemSelected(this);
        return super.onOptionsItemSelected(item);
    }

    // set up screen options (message text, code max length, countdown timer) according to screen type
    public void setUpScreen() {
        // The countdown length in seconds: 300 stays for card validation and whenever
        // registerResponse or its message is missing; otherwise the server value replaces it.
        int maxTimerSeconds = 300;
        switch (screenType) {
            case USER_REGISTER_CONFIRM_SMS:
                if (registerResponse != null && registerResponse.getDisplayMessage() != null) {
                    messageTextView.setText(registerResponse.getDisplayMessage());
                    // Read as seconds, because it is multiplied by 1000 when the timer is built.
                    maxTimerSeconds = registerResponse.getCountDownTimer();
                }
                // The length filter stops typing at 4 characters, which matches the length check
                // in onClick.
                codeEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                break;
            case change_phone_number:
                if (registerResponse != null && registerResponse.getDisplayMessage() != null) {
                    messageTextView.setText(registerResponse.getDisplayMessage());
                    maxTimerSeconds = registerResponse.getCountDownTimer();
                }
                codeEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                break;
            case card_validation:
                messageTextView.setText(R.string.enter_the_code_which_sent_to_your_phone);
                // Card codes allow 6 characters, which matches the 6-length check in onClick.
                codeEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                break;
        }

        // The total time is in milliseconds and ticks every second; for example, 300 seconds gives
        // 300000 ms and about 300 ticks.
        countDownTimer = new CountDownTimer(maxTimerSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the time left into minutes and the seconds left over; for example, 125000
                // ms gives 2 minutes and 125 − 120 = 5 seconds, shown as "02:05". Locale.ENGLISH
                // keeps the digits Latin.
                timerTextView.setText(String.format(Locale.ENGLISH, "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                ));
            }

            @Override
            public void onFinish() {
                switch (screenType) {
                    case USER_REGISTER_CONFIRM_SMS:
                        timerTextView.setText(R.string.resend);
                        // Enabling the view lets a tap reach onClick's timerTextView case, which
                        // resends the code.
                        timerTextView.setEnabled(true);
                        break;
                    case change_phone_number:
                        finish();
                        break;
                    case card_validation:
                        finish();
                        break;
                }
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        // The application context is used both for the message dialog and for hiding the keyboard.
        Context context = getApplicationContext();
        switch (v.getId()) {
            case R.id.timerTextView:
                // The timer is swapped for progressBar2 and disabled so that a second tap cannot
                // send another request while this one runs.
                progressBar2.setVisibility(View.VISIBLE);
                timerTextView.setVisibility(View.GONE);
                timerTextView.setEnabled(false);
                // Resending repeats the original registration request; ResendCodeCallback receives
                // this activity to handle the reply.
                api.register(registerBody).enqueue(new ResendCodeCallback(this));
                break;
            case R.id.confirmButton:
                switch (screenType) {
                    case USER_REGISTER_CONFIRM_SMS:
                        String code = codeEditText.getText().toString();
                        // If the code has the wrong length, a dialog is shown and nothing is sent.
                        if (code.length() != 4) {
                            MessageDialog.newInstance(context, R.string.please_enter_four_digit_code, 3).show(getSupportFragmentManager(), "");
                        } else if (registerResponse != null && registerResponse.getMobilePhone() != null && registerResponse.getRelationCode() != null) {
                            // The button is hidden and replaced by the progress bar so that the
                            // same code cannot be sent twice while the request is pending.
                            confirmButton.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                            AppConfig.getInstance().hideKeyboard(context, getWindow().getDecorView());
                            api.registerConfirm(new RegisterConfirmBody(registerResponse.getMobilePhone(), registerResponse.getRelationCode(), code)).enqueue(new RegisterConfirmCallback(this));
                        }
                        break;
                    case change_phone_number:
                        // The code variable declared in the first case is reused here, since all
                        // cases share one switch scope.
                        code = codeEditText.getText().toString();
                        if (code.length() != 4) {
                            MessageDialog.newInstance(context, R.string.please_enter_four_digit_code, 3).show(getSupportFragmentManager(), "");
                        } else if (registerResponse != null && registerResponse.getMobilePhone() != null && registerResponse.getValidationGuid() != null) {
                            confirmButton.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                            AppConfig.getInstance().hideKeyboard(context, getWindow().getDecorView());
                            ApiClient.getClient().create(ApiService.class).userPhoneConfirm(new UserPhoneConfirmBody(registerResponse.getMobilePhone(), code, registerResponse.getValidationGuid())).enqueue(new UserPhoneConfirmCallback(this));
                        }
                        break;
                    case card_validation:
                        code = codeEditText.getText().toString();
                        if (code.length() != 6) {
                            MessageDialog.newInstance(context, R.string.please_enter_four_digit_code, 3).show(getSupportFragmentManager(), "");
                        } else if (cardValidationSentOtpResponse != null && cardValidationSentOtpResponse.getOtpMessage() != null && cardValidationSentOtpResponse.getDate() != null && cardValidationSentOtpResponse.getTime() != null) {
                            String date = cardValidationSentOtpResponse.getDate();
                            String time = cardValidationSentOtpResponse.getTime();
                            confirmButton.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                            AppConfig.getInstance().hideKeyboard(context, getWindow().getDecorView());
                            ApiClient.getClient().create(ApiService.class).cardValidationCheckOtp(new CardValidationCheckOtpBody(cardValidationBody, code, date, time)).enqueue(new CardOtpCheckCallback(this));
                        }
                        break;
                }
                break;
        }
    }
}
