/*
 * Robolectric tests for the multi-purpose form screen, whose screenType extra picks individual
 * membership, company membership or support. Tests fill fields, then send(), which clicks send,
 * waits for the dialog, returns its message and dismisses it. Each validation step is reached by
 * fixing the field the previous message named, so the order of the assertions follows the order in
 * which the form checks its fields. Success clears the form, while a network failure keeps the
 * input and restores the send button.
 */
package com.Quarelia.MetropolCard.ui.other;

import static com.Quarelia.MetropolCard.StubBackend.await;
import static com.Quarelia.MetropolCard.Screens.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.StubBackend;
import com.Quarelia.MetropolCard.util.AppConfig.ScreenType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BecomeAMemberTest {

    @Rule
    public StubBackend backend = new StubBackend();

    /**
     * The screenType extra is read when the activity is created, so it must be on the intent given
     * to buildActivity.
     */
    private static BecomeAMemberActivity form(ScreenType screenType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BecomeAMemberActivity.class).putExtra("screenType", screenType);
        return Robolectric.buildActivity(BecomeAMemberActivity.class, intent).setup().get();
    }

    private static String send(BecomeAMemberActivity form) {
        form.sendButton.performClick();
        // The dialog may appear after a server round-trip, so it is polled rather than read right
        // after the click.
        await(() -> dialog(form) != null);
        String message = dialog(form).getMessage();
        dialog(form).dismiss();
        // Dismissal work is posted to the main looper; idling it leaves the screen ready for the
        // next send with no dialog left, as the support test checks.
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    @Test
    public void individualFormChecksItsFieldsBeforeRegistering() {
        BecomeAMemberActivity form = form(ScreenType.become_member_individual);
        form.nameEditText.setText("Ali");
        form.surnameEditText.setText("Veli");
        form.phoneNumberEditText.setText("5551112233");
        form.emailEditText.setText("ali@example");
        form.passwordEditText.setText("1111");
        // With "password again" still empty, the empty-field check fires before the email is
        // looked at.
        assertEquals(form.getString(R.string.please_fill_all_fields), send(form));
        form.passwordAgainEditText.setText("2222");
        // Once every field is filled, "ali@example" is rejected as an email before the passwords
        // are compared.
        assertEquals(form.getString(R.string.please_enter_a_valid_email), send(form));
        form.emailEditText.setText("ali@example.com");
        // With a valid email, the mismatching passwords "1111" and "2222" are the last error.
        assertEquals(form.getString(R.string.passwords_not_matching), send(form));
    }

    @Test
    public void companyApplicationIsSent() {
        BecomeAMemberActivity form = form(ScreenType.become_member_company);
        form.nameEditText.setText("Ali Veli");
        form.phoneNumberEditText.setText("5551112233");
        form.emailEditText.setText("ali@example.com");
        // The company form needs its company name field, so leaving it empty stops the send.
        assertEquals(form.getString(R.string.please_fill_all_fields), send(form));
        form.companyNameEditText.setText("Örnek Ltd.");
        assertEquals("Mesajınız iletildi. Teşekkür ederiz.", send(form));
        // A successful send empties the fields, shown here by the company name.
        assertEquals("", form.companyNameEditText.getText().toString());
    }

    @Test
    public void supportMessageIsSentAndTheFormCleared() {
        BecomeAMemberActivity form = form(ScreenType.support);
        // For the support type the screen sets its title from the support string.
        assertEquals(form.getString(R.string.support), form.getTitle().toString());
        form.nameEditText.setText("Ali Veli");
        form.cardNumberEditText.setText("6501000011112222");
        form.phoneNumberEditText.setText("5551112233");
        form.emailEditText.setText("ali@example.com");
        form.messageEditText.setText("Kartım okunmuyor.");
        assertEquals("Mesajınız iletildi. Teşekkür ederiz.", send(form));
        assertEquals("", form.messageEditText.getText().toString());
        // After send() dismissed the success dialog, none remains.
        assertNull(dialog(form));
    }

    @Test
    public void withNoNetworkTheFailureIsShownAndTheFormCanBeSentAgain() {
        BecomeAMemberActivity form = form(ScreenType.become_member_company);
        form.companyNameEditText.setText("Örnek Ltd.");
        form.nameEditText.setText("Ali Veli");
        form.phoneNumberEditText.setText("5551112233");
        form.emailEditText.setText("ali@example.com");
        // The server is stopped after the fields are filled, so only the request itself fails.
        backend.server.stop();
        assertEquals(form.getString(R.string.request_failed), send(form));
        // On failure the send button comes back and the progress bar hides, so the user can retry
        // with the entered text still present.
        assertEquals(View.VISIBLE, form.sendButton.getVisibility());
        assertEquals(View.GONE, form.progressBar.getVisibility());
        assertEquals("Örnek Ltd.", form.companyNameEditText.getText().toString());
    }
}
