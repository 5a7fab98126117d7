/*
 * Tests CreditCardInputActivity: fill() enters the form and presses save, and the backend
 * validates the card. A valid card leads to RegisterConfirmActivity, where the code read from the
 * SmsLog is entered, and confirming it saves the card. Invalid input ends in a message dialog
 * instead. The SmsLog collects codes during a test and is closed after each one.
 */
package com.Quarelia.MetropolCard.ui.myaccount;

import static com.Quarelia.MetropolCard.StubBackend.await;
import static com.Quarelia.MetropolCard.Screens.dialog;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.StubBackend;
import com.Quarelia.MetropolCard.model.CardValidationBody;
import com.Quarelia.MetropolCard.network.ApiService;
import com.Quarelia.MetropolCard.ui.reception.RegisterConfirmActivity;
import com.Quarelia.MetropolCard.Screens;
import com.Quarelia.MetropolCard.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CreditCardInputActivityTest {

    @Rule
    public StubBackend backend = new StubBackend();

    /**
     * Read by codeFor() in the success test, and closed in closeLog() after every test.
     */
    private final Screens.SmsLog sms = new Screens.SmsLog();
    private ApiService api;
    private CreditCardInputActivity activity;

    @Before
    public void open() {
        api = Cards.logIn();
        activity = Robolectric.buildActivity(CreditCardInputActivity.class).setup().get();
    }

    @After
    public void closeLog() {
        sms.close();
    }

    private void fill(String name, String number) {
        // The CVV is always 123, and save is pressed at the end, so every call submits the form.
        activity.nameSurnameField.setText(name);
        activity.creditCardField.setText(number);
        activity.cvvField.setText("123");
        activity.saveButton.performClick();
    }

    @Test
    public void aValidatedCardIsConfirmedByItsSmsCodeAndSaved() throws Exception {
        // The month picker opens a list dialog. List row 11 is the twelfth entry, which gives the
        // value 12.
        activity.monthPicker.container.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 11, 11);
        assertEquals("12", activity.monthPicker.getValue());

        fill("Ali Veli", "4111111111111111");
        // The number field groups the digits in fours as they are entered.
        assertEquals("4111 1111 1111 1111", activity.creditCardField.getText().toString());
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppConfig.ScreenType.card_validation, confirm.getSerializableExtra("screenType"));
        CardValidationBody sent = (CardValidationBody) confirm.getSerializableExtra("cardValidationBody");
        // With month 12, the expiry is the current year followed by 12.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "12", sent.getExpiry());

        // The code screen is built from the exact intent the input screen started, as the system
        // would build it.
        RegisterConfirmActivity codeScreen = Robolectric.buildActivity(RegisterConfirmActivity.class, confirm).setup().get();
        codeScreen.codeEditText.setText(sms.codeFor("5321234567"));
        codeScreen.confirmButton.performClick();
        // Success starts the main screen with a stored result message; the poll ends once both are
        // present.
        await(() -> Cards.resultOnMainScreen() != null);

        assertEquals(Arrays.asList("454360******1234", "411111******1111"), Cards.savedCards(api));
    }

    @Test
    public void anIncompleteFormOrAWrongCardShowsItsMessage() {
        // A one-word name fails the form check before any request is sent, so idling the looper is
        // enough to show the dialog.
        fill("Ali", "4111111111111111");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.please_fill_all_fields), dialog(activity).getMessage());
        dialog(activity).dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // Fifteen digits pass the form, but the backend rejects the card, so this case has to wait
        // for the dialog.
        fill("Ali Veli", "411111111111111");
        await(() -> dialog(activity) != null);
        assertEquals("Kart bilgileri hatalı.", dialog(activity).getMessage());
        assertEquals(3, dialog(activity).type);
    }
}
