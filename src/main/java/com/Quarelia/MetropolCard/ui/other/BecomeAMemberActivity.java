package com.Quarelia.MetropolCard.ui.other;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.BaseResponse;
import com.Quarelia.MetropolCard.model.MobilAppSendMailBody;
import com.Quarelia.MetropolCard.model.RegisterBody;

import androidx.appcompat.app.AppCompatActivity;

import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;
import com.Quarelia.MetropolCard.util.AppConfig;
import com.Quarelia.MetropolCard.util.AppConfig.ScreenType;
import com.Quarelia.MetropolCard.helper.watcher.CardNumberTextWatcher;
import app.main.core.util.text.TextWatcherAdapter;
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;
import app.main.core.ui.registration.RegisterCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One form serves several ScreenType values, read from the "screenType" extra. onCreate shows the
 * fields for that type, and onClick validates and sends them in the matching way.
 */
public class BecomeAMemberActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.titleTextView)
    public TextView titleTextView;
    @BindView(R.id.noteTextView)
    public TextView noteTextView;
    @BindView(R.id.companyNameEditText)
    public EditText companyNameEditText;
    @BindView(R.id.nameEditText)
    public EditText nameEditText;
    @BindView(R.id.surnameEditText)
    public EditText surnameEditText;
    @BindView(R.id.tcnoEditText)
    public EditText tcnoEditText;
    @BindView(R.id.cardNumberEditText)
    public EditText cardNumberEditText;
    @BindView(R.id.phoneNumberEditText)
    public EditText phoneNumberEditText;
    @BindView(R.id.emailEditText)
    public EditText emailEditText;
    @BindView(R.id.passwordEditText)
    public EditText passwordEditText;
    @BindView(R.id.passwordAgainEditText)
    public EditText passwordAgainEditText;
    @BindView(R.id.referenceNoEditText)
    public EditText referenceNoEditText;
    @BindView(R.id.messageTextView)
    public TextView messageTextView;
    @BindView(R.id.messageEditText)
    public EditText messageEditText;
    @BindView(R.id.asteriskNoteTextView)
    public TextView asteriskNoteTextView;
    @BindView(R.id.sendButton)
    public Button sendButton;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;


    public ApiService apiService;
    public ScreenType screenType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_become_a_member);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ButterKnife.bind(this, getWindow().getDecorView());

        apiService = ApiClient.getClient().create(ApiService.class);
        // The extra is required: screenType is dereferenced in the switch below and in every
        // onClick.
        this.screenType = (ScreenType) getIntent().getSerializableExtra("screenType");

        // Card and phone are formatted as they are typed. onClick reads the phone through
        // normalizeNumber instead of trimming it.
        cardNumberEditText.addTextChangedListener(new CardNumberTextWatcher(cardNumberEditText));
        phoneNumberEditText.addTextChangedListener(new TextWatcherAdapter(phoneNumberEditText));

        switch (this.screenType) {
            // This is the only case that shows companyName, and the matching case in onClick is
            // the only one that requires it.
            case become_member_company:
                companyNameEditText.setVisibility(View.VISIBLE);
                cardNumberEditText.setVisibility(View.VISIBLE);

                break;
            // Registration layout. In onClick, become_member_individual requires name, surname, phone, email and
            // both passwords, while tcNo and referenceNo may be left empty.
            case become_member_individual:
                surnameEditText.setVisibility(View.VISIBLE);
                tcnoEditText.setVisibility(View.VISIBLE);
                passwordEditText.setVisibility(View.VISIBLE);
                passwordAgainEditText.setVisibility(View.VISIBLE);
                referenceNoEditText.setVisibility(View.VISIBLE);
                asteriskNoteTextView.setVisibility(View.VISIBLE);
                noteTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(R.string.register);
                nameEditText.setHint(R.string.your_name);
                surnameEditText.setHint(R.string.your_surname);
                passwordEditText.setHint(R.string.password_asterisk);
                passwordAgainEditText.setHint(R.string.password_again_asterisk);
                phoneNumberEditText.setHint(R.string.your_phone_number_asterisk);
                emailEditText.setHint(R.string.your_email_asterisk);
                sendButton.setText(R.string.register);
                setTitle(R.string.i_want_to_be_a_member_of_metropol);
                break;
            case support:
                cardNumberEditText.setVisibility(View.VISIBLE);
                messageTextView.setVisibility(View.VISIBLE);
                messageEditText.setVisibility(View.VISIBLE);
                titleTextView.setText(R.string.your_contact_info);
                // For a logged-in user, name and surname are prefilled into one field. sendMail
                // later splits that field back on spaces.
                if (AppConfig.getInstance().isLoggedIn()) {
                    String name = AppConfig.getInstance().getString(getApplicationContext(), "name");
                    String surname = AppConfig.getInstance().getString(getApplicationContext(), "surname");
                    nameEditText.setText(getString(R.string.name_surname, name, surname));
                }
                setTitle(R.string.support);
                break;
        }

        sendButton.setOnClickListener(this);

        // Runs after the switch, so it hides the card field even where a case has just shown it,
        // such as support for a logged-in user.
        if (AppConfig.getInstance().isLoggedIn() || screenType == ScreenType.become_member_individual || screenType == ScreenType.become_member_company) {
            cardNumberEditText.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        getOnBackPressedDispatcher().onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        String companyName = companyNameEditText.getText().toString().trim();
        String name = nameEditText.getText().toString().trim();
        String surname = surnameEditText.getText().toString().trim();
        String tcNo = tcnoEditText.getText().toString().trim();
        String cardNumber = cardNumberEditText.getText().toString().trim();
        // An empty result after normalizing counts as a missing phone in the checks below.
        String phone = AppConfig.getInstance().normalizeNumber(phoneNumberEditText.getText().toString());
        String email = emailEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString().trim();
        String passwordAgain = passwordAgainEditText.getText().toString().trim();
        String referenceNo = referenceNoEditText.getText().toString().trim();
        String message = messageEditText.getText().toString().trim();

        switch (screenType) {
            case become_member_company:
                // Each case checks required fields first, then the email format, so a click shows
                // at most one dialog.
                if (companyName.isEmpty() || name.isEmpty() || phone.isEmpty() || email.isEmpty()) {
                    MessageDialog.newInstance(getApplicationContext(), R.string.please_fill_all_fields, 3).show(getSupportFragmentManager(), "");
                } else if (!AppConfig.getInstance().isValidEmail(email)) {
                    MessageDialog.newInstance(getApplicationContext(), R.string.please_enter_a_valid_email, 3).show(getSupportFragmentManager(), "");
                } else {
                    // Nothing is sent as the card number here, and the message may be empty.
                    sendMail("", companyName, name, phone, email, message);
                }
                break;
            case become_member_individual:
                if (name.isEmpty() || surname.isEmpty() || phone.isEmpty() || email.isEmpty() || password.isEmpty() || passwordAgain.isEmpty()) {
                    MessageDialog.newInstance(getApplicationContext(), R.string.please_fill_all_fields, 3).show(getSupportFragmentManager(), "");
                } else if (!AppConfig.getInstance().isValidEmail(email)) {
                    MessageDialog.newInstance(getApplicationContext(), R.string.please_enter_a_valid_email, 3).show(getSupportFragmentManager(), "");
                } else if (!password.equals(passwordAgain)) {
                    MessageDialog.newInstance(getApplicationContext(), R.string.passwords_not_matching, 3).show(getSupportFragmentManager(), "");
                } else {
                    // The send button stays hidden while registering, so the form cannot be
                    // submitted a second time.
                    sendButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    AppConfig.getInstance().hideKeyboard(getApplicationContext(), getWindow().getDecorView());
                    RegisterBody registerBody = new RegisterBody(name, surname, tcNo, phone, email, password, referenceNo);
                    apiService.register(registerBody).enqueue(new RegisterCallback(this, registerBody));
                }
                break;
            case support:
                // A logged-in user is not asked for a card number, because onCreate hides that
                // field for them.
                if (AppConfig.getInstance().isLoggedIn()) {
                    if (name.isEmpty() || phone.isEmpty() || email.isEmpty() || message.isEmpty()) {
                        MessageDialog.newInstance(getApplicationContext(), R.string.please_fill_all_fields, 3).show(getSupportFragmentManager(), "");
                    } else if (!AppConfig.getInstance().isValidEmail(email)) {
                        MessageDialog.newInstance(getApplicationContext(), R.string.please_enter_a_valid_email, 3).show(getSupportFragmentManager(), "");
                    } else {
                        sendMail("", companyName, name, phone, email, message);
                    }
                } else {
                    if (name.isEmpty() || cardNumber.isEmpty() || phone.isEmpty() || email.isEmpty() || message.isEmpty()) {
                        MessageDialog.newInstance(getApplicationContext(), R.string.please_fill_all_fields, 3).show(getSupportFragmentManager(), "");
                    } else if (!AppConfig.getInstance().isValidEmail(email)) {
                        MessageDialog.newInstance(getApplicationContext(), R.string.please_enter_a_valid_email, 3).show(getSupportFragmentManager(), "");
                    } else {
                        // Only a support message from a user who is not logged in carries a card
                        // number.
                        sendMail(cardNumber, companyName, name, phone, email, message);
                    }
                }
                break;
        }

    }

    /**
     * referenceNo is not cleared.
     */
    public void clearForm() {
        companyNameEditText.setText(null);
        nameEditText.setText(null);
        surnameEditText.setText(null);
        tcnoEditText.setText(null);
        cardNumberEditText.setText(null);
        phoneNumberEditText.setText(null);
        emailEditText.setText(null);
        passwordEditText.setText(null);
        passwordAgainEditText.setText(null);
        messageEditText.setText(null);
    }

    /**
     * nameSurname is split on spaces: the last word becomes the surname and everything before it
     * the name. "A B C" gives name "A B" and surname "C". A single word "A" gives an empty name
     * and surname "A".
     */
    public void sendMail(String cardNumber, String companyName, String nameSurname, String phone, String email, String message) {
        sendButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        AppConfig.getInstance().hideKeyboard(getApplicationContext(), getWindow().getDecorView());

        String[] names = nameSurname.split(" ");
        StringBuilder nameBuilder = new StringBuilder();
        for (int i = 0; i < names.length - 1; i++) {
            nameBuilder.append(names[i]).append(" ");
        }
        String name = nameBuilder.toString().trim();
        String surname = names[names.length - 1];
        Call<BaseResponse> call;
        // The two flags follow which field is filled. A company name gives (false, false).
        // Otherwise a message gives (true, false). With neither, the flags are (false, true).
        if (!companyName.isEmpty()) {
            call = apiService.mobilAppSendMail(new MobilAppSendMailBody(getApplicationContext(), name, surname, companyName, cardNumber, phone, email, message, false, false));
        } else if (!message.isEmpty()) {
            call = apiService.mobilAppSendMail(new MobilAppSendMailBody(getApplicationContext(), name, surname, companyName, cardNumber, phone, email, message, true, false));
        } else {
            call = apiService.mobilAppSendMail(new MobilAppSendMailBody(getApplicationContext(), name, surname, companyName, cardNumber, phone, email, message, false, true));
        }
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        MessageDialog.newInstance(response.body().getDisplayMessage()).show(getSupportFragmentManager(), "");
                    }
                }
                // The button and progress bar are restored after any response that reaches this
                // callback, successful or not.
                sendButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // On screens other than support, the form is cleared after every response. On
                // support, it is cleared only when response.body() reports success, so an unsent
                // message keeps its text.
                if (!screenType.equals(ScreenType.support) || (response.body() != null && response.body().getSuccess())) {
                    clearForm();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // The form keeps its text, so the user can send it again.
                sendButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                MessageDialog.newInstance(getApplicationContext(), R.string.request_failed, 3).show(getSupportFragmentManager(), "");
            }
        });

    }

}
