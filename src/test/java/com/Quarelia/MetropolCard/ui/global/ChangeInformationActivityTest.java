/*
 * Checks ChangeInformationActivity in its password, email and phone modes after Screens.logIn.
 * save fills up to three fields, presses save, waits for the result dialog and returns its message
 * after closing it. Each outcome is then confirmed on the server side through Screens.api: logins
 * with the old and new passwords, the stored email, and a login with the new phone number once the
 * code captured by Screens.SmsLog is entered in RegisterConfirmActivity.
 */
package com.Quarelia.MetropolCard.ui.global;

import static com.Quarelia.MetropolCard.StubBackend.await;
import static com.Quarelia.MetropolCard.Screens.api;
import static com.Quarelia.MetropolCard.Screens.close;
import static com.Quarelia.MetropolCard.Screens.dialog;
import static com.Quarelia.MetropolCard.Screens.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.StubBackend;
import com.Quarelia.MetropolCard.model.UserInfoBody;
import com.Quarelia.MetropolCard.model.UsingInfo;
import com.Quarelia.MetropolCard.ui.reception.RegisterConfirmActivity;
import com.Quarelia.MetropolCard.Screens;
import com.Quarelia.MetropolCard.util.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChangeInformationActivityTest {

    @Rule
    public StubBackend backend = new StubBackend();

    private static ChangeInformationActivity open(AppConfig.ScreenType screenType) {
        // The form acts on the current session, so login comes first; the screenType extra picks
        // which form is shown.
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeInformationActivity.class).putExtra("screenType", screenType);
        return Robolectric.buildActivity(ChangeInformationActivity.class, intent).setup().get();
    }

    /** Fills the form's fields in order, saves, and gives the message shown, once the dialog is closed. */
    private static String save(ChangeInformationActivity activity, String... fields) {
        activity.firstEditText.setText(fields[0]);
        // Fields not passed are set to empty so that text left from an earlier save cannot carry
        // over. At least one field is required, since fields[0] is read unconditionally.
        activity.secondEditText.setText(fields.length > 1 ? fields[1] : "");
        activity.thirdEditText.setText(fields.length > 2 ? fields[2] : "");
        activity.saveButton.performClick();
        await(() -> dialog(activity) != null);
        return close(activity);
    }

    private static Integer login(String number, String password, String usedMode) throws Exception {
        // Calls the login endpoint directly and returns the error code from the body; the tests
        // expect 0 for the new credentials and 1 for rejected ones.
        return api().login(new UsingInfo(number, password, usedMode, null)).execute().body().getErrorcode();
    }

    @Test
    public void passwordChangeNeedsTheOldPasswordAndEndsTheSession() throws Exception {
        ChangeInformationActivity activity = open(AppConfig.ScreenType.change_password);
        // A mismatch between the new password and its repeat is caught on the device with a string
        // resource. A wrong current password gets the server's message and keeps the session.
        assertEquals(activity.getString(R.string.passwords_not_matching), save(activity, "1234", "4321", "4322"));
        assertEquals("Mevcut şifreniz hatalı.", save(activity, "9999", "4321", "4321"));
        assertTrue(AppConfig.getInstance().isLoggedIn());

        assertEquals("Şifreniz değiştirildi. Lütfen yeni şifrenizle giriş yapınız.", save(activity, "1234", "4321", "4321"));
        assertFalse(AppConfig.getInstance().isLoggedIn());
        // Success logs the user out. Advancing the looper by two seconds lets the delayed move to
        // MainActivity run, and that start is recorded on the application.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.Quarelia.MetropolCard.ui.main.MainActivity", main.getComponent().getClassName());
        // On the server, the new password now logs in (0) and the old one is refused (1).
        assertEquals(Integer.valueOf(0), login("6501000011112222", "4321", "1"));
        assertEquals(Integer.valueOf(1), login("6501000011112222", "1234", "1"));
    }

    @Test
    public void aNewEmailIsKeptAndClosesTheForm() throws Exception {
        ChangeInformationActivity activity = open(AppConfig.ScreenType.change_email);
        // "ayse@" fails the on-device email check and the form stays open; the valid address
        // closes the form and is stored on the server.
        assertEquals(activity.getString(R.string.please_enter_a_valid_email), save(activity, "ayse@"));
        assertFalse(activity.isFinishing());
        assertEquals("E-posta adresiniz güncellendi.", save(activity, "ayse@example.org"));
        assertTrue(activity.isFinishing());
        assertEquals("ayse@example.org", api().getUserInfo(new UserInfoBody()).execute().body().getEmail());
    }

    @Test
    public void aNewPhoneIsConfirmedByTheCodeSentToIt() throws Exception {
        // Opened before the flow and closed in finally, so it captures sent codes and is released
        // even when an assertion fails.
        Screens.SmsLog sms = new Screens.SmsLog();
        try {
            ChangeInformationActivity activity = open(AppConfig.ScreenType.change_phone_number);
            activity.firstEditText.setText("5427654321");
            activity.saveButton.performClick();
            await(() -> dialog(activity) != null);
            // A number that already has a membership is answered with a dialog of type 3.
            assertEquals(3, dialog(activity).type);
            assertEquals("Bu telefon numarası ile kayıtlı bir üyelik var.", close(activity));

            activity.firstEditText.setText("5329998877");
            // The field formats the ten digits into groups of 3, 3, 2 and 2 as they are entered.
            assertEquals("532 999 88 77", activity.firstEditText.getText().toString());
            activity.saveButton.performClick();
            await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            // The field is cleared once the confirmation screen has been started.
            assertEquals("", activity.firstEditText.getText().toString());
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // The screenType extra is passed on, so RegisterConfirmActivity confirms a phone
            // change rather than a registration.
            assertEquals(AppConfig.ScreenType.change_phone_number, intent.getSerializableExtra("screenType"));
            RegisterConfirmActivity confirm = Robolectric.buildActivity(RegisterConfirmActivity.class, intent).setup().get();
            assertEquals("Telefonunuza gönderilen 4 haneli kodu giriniz.", confirm.messageTextView.getText().toString());
            assertNotNull(sms.codeFor("5329998877"));
            confirm.codeEditText.setText(sms.codeFor("5329998877"));
            confirm.confirmButton.performClick();
            await(() -> shadowOf(confirm).peekNextStartedActivity() != null);
            // After confirmation the new number logs in with usedMode "2", while the card logins
            // above use "1".
            assertEquals(Integer.valueOf(0), login("5329998877", "1234", "2"));
        } finally {
            sms.close();
        }
    }
}
