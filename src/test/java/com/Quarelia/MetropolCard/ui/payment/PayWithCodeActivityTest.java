/*
 * Exercises paying with a typed approval code. The length of the code field gates the submit
 * button, and submitting sends the code to the stub backend. The reply arrives as a MessageDialog
 * fragment, which the tests poll for. A logged-in user is placed in AppConfig before the activity
 * is built.
 */
package com.Quarelia.MetropolCard.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.StubBackend;
import com.Quarelia.MetropolCard.model.User;
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;
import com.Quarelia.MetropolCard.util.AppConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayWithCodeActivityTest {

    @Rule
    public StubBackend backend = new StubBackend();

    private PayWithCodeActivity activity;

    @Before
    public void open() {
        AppConfig.getInstance().user = new User("t", "1001", "6501000011112222", "1234", "1");
        activity = Robolectric.buildActivity(PayWithCodeActivity.class).setup().get();
    }

    /**
     * Sets the code, clicks submit and waits until the reply dialog is attached, so callers always
     * get a non-null dialog.
     */
    private MessageDialog send(String code) {
        ((EditText) activity.findViewById(R.id.code_approval_number)).setText(code);
        activity.findViewById(R.id.code_submit_bttn).performClick();
        StubBackend.await(() -> answer() != null);
        return answer();
    }

    /**
     * Returns the first MessageDialog among the attached fragments, or null while the request is
     * still pending.
     */
    private MessageDialog answer() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageDialog) {
                return (MessageDialog) fragment;
            }
        }
        return null;
    }

    @Test
    public void aCompleteCodePaysAndShowsTheAnswer() {
        EditText code = activity.findViewById(R.id.code_approval_number);
        Button send = activity.findViewById(R.id.code_submit_bttn);
        code.setText("48291");
        // Five digits keep the button disabled; the sixth digit enables it.
        assertFalse(send.isEnabled());
        code.setText("482913");
        assertTrue(send.isEnabled());

        MessageDialog answer = send("482913");

        assertEquals(2, answer.type);
        assertEquals("Köşe Kafe ödemeniz alındı: 18,00 TL.", answer.getMessage());
        // The loading dialog must be hidden by the time the answer is shown.
        assertFalse(activity.loadingDialog().dialog.isShowing());
    }

    @Test
    public void anUnknownCodeShowsTheServersMessageAsAnError() {
        MessageDialog answer = send("000000");

        // An unknown code shows the server's message with type 3, the same type the other refusal
        // tests expect, instead of 2.
        assertEquals(3, answer.type);
        assertEquals("Geçersiz ödeme kodu.", answer.getMessage());
    }

    @Test
    public void theBackButtonLeaves() {
        // The back button finishes the screen without sending anything.
        activity.findViewById(R.id.codeBackButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
