/*
 * Tests the code confirmation screen in its three uses: confirming a new membership with the SMS
 * code, confirming a phone number change, and validating a card with a six-digit one-time code.
 * Codes sent by the stub backend are read from Screens.SmsLog, which each test opens and which is
 * closed after it. Outcomes are checked on screen, through the MessageDialog or the message stored
 * for the main screen. They are also checked on the server, by logging in through the API
 * afterwards.
 */
package com.Quarelia.MetropolCard.ui.reception;

import static com.Quarelia.MetropolCard.StubBackend.await;
import static com.Quarelia.MetropolCard.Screens.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.Quarelia.MetropolCard.Screens;
import android.content.Intent;
import android.os.Looper;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.StubBackend;
import com.Quarelia.MetropolCard.model.CardValidationBody;
import com.Quarelia.MetropolCard.model.CardValidationSentOtpResponse;
import com.Quarelia.MetropolCard.model.LoginResponse;
import com.Quarelia.MetropolCard.model.RegisterResponse;
import com.Quarelia.MetropolCard.model.User;
import com.Quarelia.MetropolCard.model.UsingInfo;
import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;
import com.Quarelia.MetropolCard.ui.other.BecomeAMemberActivity;
import com.Quarelia.MetropolCard.util.AppConfig;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RegisterConfirmTest {

    @Rule
    public StubBackend backend = new StubBackend();

    private static final String WELCOME = "Üyeliğiniz tamamlandı. Telefon numaranız ve şifrenizle giriş yapabilirsiniz.";

    /**
     * One log per test instance; closeLog() closes it after every test.
     */
    private final Screens.SmsLog sms = new Screens.SmsLog();

    @After
    public void closeLog() {
        sms.close();
    }

    /** Registers 5551112233 through the individual form and opens the confirmation it starts. */
    private static RegisterConfirmActivity register() {
        // register() goes through the real form, so the confirmation screen receives exactly the
        // extras the form puts on its intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BecomeAMemberActivity.class)
                .putExtra("screenType", AppConfig.ScreenType.become_member_individual);
        BecomeAMemberActivity form = Robolectric.buildActivity(BecomeAMemberActivity.class, intent).setup().get();
        form.nameEditText.setText("Ali");
        form.surnameEditText.setText("Veli");
        form.phoneNumberEditText.setText("555 111 22 33");
        form.emailEditText.setText("ali@example.com");
        form.passwordEditText.setText("2468");
        form.passwordAgainEditText.setText("2468");
        form.sendButton.performClick();
        // The membership request is asynchronous, and the intent appears only after the server
        // answers.
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(RegisterConfirmActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
    }

    private static RegisterConfirmActivity open(AppConfig.ScreenType screenType, String extra, Object value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterConfirmActivity.class)
                .putExtra("screenType", screenType).putExtra(extra, (java.io.Serializable) value);
        return Robolectric.buildActivity(RegisterConfirmActivity.class, intent).setup().get();
    }

    /** The message shown on this screen, or stored for the main screen that it opens. */
    private static String confirm(RegisterConfirmActivity activity, String code) {
        activity.codeEditText.setText(code);
        activity.confirmButton.performClick();
        // A confirmation ends one of two ways: a dialog on this screen, or MainActivity started
        // with a message saved in AppConfig under refreshAppMessage.
        await(() -> dialog(activity) != null || shadowOf(activity).peekNextStartedActivity() != null);
        if (dialog(activity) != null) {
            String message = dialog(activity).getMessage();
            // Dismissing and idling clear the dialog, so the next confirm() call waits for a fresh
            // one.
            dialog(activity).dismiss();
            shadowOf(Looper.getMainLooper()).idle();
            return message;
        }
        assertEquals("com.Quarelia.MetropolCard.ui.main.MainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        return AppConfig.getInstance().getString(activity, "refreshAppMessage");
    }

    private static LoginResponse login(String phone, String password) throws Exception {
        ApiService api = ApiClient.getClient().create(ApiService.class);
        // Logs in with used mode "2" and reads the body without checking the HTTP status.
        return api.login(new UsingInfo(phone, password, "2", null)).execute().body();
    }

    @Test
    public void newMemberConfirmsTheSmsCodeAndCanLogIn() throws Exception {
        RegisterConfirmActivity activity = register();
        assertEquals("Telefonunuza gönderilen 4 haneli kodu giriniz.", activity.messageTextView.getText().toString());
        assertEquals(WELCOME, confirm(activity, sms.codeFor("5551112233")));
        // Error code 0 from a real login shows the account exists with the form's password.
        assertEquals(Integer.valueOf(0), login("5551112233", "2468").getErrorcode());
    }

    @Test
    public void wrongCodeIsRefusedAndAResentCodeConfirms() throws Exception {
        RegisterConfirmActivity activity = register();
        String first = sms.codeFor("5551112233");
        // "12" is refused on the device for its length, before any request.
        assertEquals(activity.getString(R.string.please_enter_four_digit_code), confirm(activity, "12"));
        // Picks a four-digit code that surely differs from the one sent: "1111" if the sent code
        // is "0000", otherwise "0000".
        assertEquals("Doğrulama kodu hatalı.", confirm(activity, first.equals("0000") ? "1111" : "0000"));

        // Letting the countdown run out over 180 seconds replaces the timer with the resend label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));
        assertEquals(activity.getString(R.string.resend), activity.timerTextView.getText().toString());
        activity.timerTextView.performClick();
        // Resending restarts the countdown, which keeps the label disabled until it runs out
        // again.
        await(() -> activity.timerTextView.isShown() && !activity.timerTextView.isEnabled());
        String second = sms.codeFor("5551112233");
        // The resent code may equal the old one, and only when it differs must the old code now be
        // refused.
        if (!second.equals(first)) {
            assertEquals("Doğrulama kodu hatalı.", confirm(activity, first));
        }
        assertEquals(WELCOME, confirm(activity, second));
    }

    @Test
    public void phoneChangeIsConfirmedWithItsCode() throws Exception {
        AppConfig.getInstance().user = new User("t", "1001", "6501000011112222", "1234", "1");
        // The reply is built from JSON, carrying the new phone number, a validation GUID and a
        // 120-second countdown for the screen to show.
        RegisterResponse sent = new Gson().fromJson("{'Success':true,'DisplayMessage':'Kodu giriniz.','CountDownTimer':120,"
                + "'MobilePhone':'5329998877','ValidationGuid':'seed-phone-guid'}", RegisterResponse.class);
        RegisterConfirmActivity activity = open(AppConfig.ScreenType.change_phone_number, "registerResponse", sent);
        assertEquals("Kodu giriniz.", activity.messageTextView.getText().toString());
        assertEquals("Telefon numaranız güncellendi.", confirm(activity, "4321"));
        // Logging in with the new phone and the old password returns card 1001, so the number was
        // moved to the existing account.
        assertEquals(Integer.valueOf(1001), login("5329998877", "1234").getCardId());
    }

    @Test
    public void cardValidationTakesASixDigitCodeAndClosesWhenTheTimeIsUp() {
        AppConfig.getInstance().user = new User("t", "1001", "6501000011112222", "1234", "1");
        CardValidationSentOtpResponse sent = new Gson().fromJson("{'Success':true,'OTPMessage':'Kod gönderildi.','Date':'20240101','Time':'1200'}",
                CardValidationSentOtpResponse.class);
        RegisterConfirmActivity activity = open(AppConfig.ScreenType.card_validation, "cardValidationSentOtpResponse", sent);
        // The card details are set on the field after creation, because open() passes only the OTP
        // reply.
        activity.cardValidationBody = new CardValidationBody("Ali", "", "Veli", "seed-card-ref", "4111111111111111", "202812", "123");
        // A four-digit code is refused in this mode with the length message, while the six-digit
        // 654321 is accepted.
        assertEquals(activity.getString(R.string.please_enter_four_digit_code), confirm(activity, "6543"));
        assertEquals("Kartınız doğrulandı.", confirm(activity, "654321"));

        RegisterConfirmActivity expired = open(AppConfig.ScreenType.card_validation, "cardValidationSentOtpResponse", sent);
        // Nothing is entered on the second screen; 300 seconds later its countdown has run out and
        // the screen closes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        assertTrue(expired.isFinishing());
    }
}
