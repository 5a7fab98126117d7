/*
 * Walks through the sign-in screens against the stub backend. The entrance screen routes to card
 * login, phone login and registration, while ReceptionActivity hosts the login or forgot-password
 * fragment chosen by its screenType extra. TermsOfServiceActivity gates a suspended account until
 * its terms are accepted. Outcomes are read from AppConfig, meaning login state and stored
 * preferences, and from the MessageDialog returned by Screens.dialog. One test stops the stub
 * server and restarts it on its original port to check the failure and retry paths, and the last
 * test checks the tutorial pager.
 */
package com.Quarelia.MetropolCard.ui.reception;

import static com.Quarelia.MetropolCard.StubBackend.await;
import static com.Quarelia.MetropolCard.Screens.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.StubBackend;
import com.Quarelia.MetropolCard.ui.global.TermsOfServiceActivity;
import com.Quarelia.MetropolCard.ui.other.BecomeAMemberActivity;
import com.Quarelia.MetropolCard.ui.viewpager.TutorialFragment;
import com.Quarelia.MetropolCard.util.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.time.Duration;

import backend.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReceptionTest {

    @Rule
    public StubBackend backend = new StubBackend();

    private final Context context = RuntimeEnvironment.getApplication();

    private ReceptionActivity reception(AppConfig.ScreenType screenType) {
        Intent intent = new Intent(context, ReceptionActivity.class).putExtra("screenType", screenType);
        ReceptionActivity activity = Robolectric.buildActivity(ReceptionActivity.class, intent).setup().get();
        // Idling the main looper lets the fragment chosen by screenType attach before the helpers
        // look it up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static LoginFragment login(ReceptionActivity activity, String number, String password, boolean remember) {
        // Both login modes use the same fragment in R.id.linearLayout; its screenType picks which
        // inner fragment's fields get the input, so one helper drives card and phone login alike.
        LoginFragment fragment = (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.linearLayout);
        boolean card = fragment.screenType == AppConfig.ScreenType.login_with_card;
        (card ? fragment.cardNumberFragment.editText : fragment.phoneNumberFragment.editText).setText(number);
        (card ? fragment.cardNumberFragment.editTextPassword : fragment.phoneNumberFragment.editTextPassword).setText(password);
        (card ? fragment.cardNumberFragment.checkbox : fragment.phoneNumberFragment.checkbox).setChecked(remember);
        // The click only starts the request; callers wait on AppConfig or on a dialog for the
        // outcome.
        fragment.button.performClick();
        return fragment;
    }

    @Test
    public void entranceOpensLoginAndRegistrationAfterTheTerms() {
        EntranceActivity entrance = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        entrance.cardNumberConstraintLayout.performClick();
        // Each click queues one intent, which getNextStartedActivity returns in order.
        assertEquals(AppConfig.ScreenType.login_with_card, shadowOf(entrance).getNextStartedActivity().getSerializableExtra("screenType"));
        entrance.phoneNumberConstraintLayout.performClick();
        assertEquals(AppConfig.ScreenType.login_with_phone, shadowOf(entrance).getNextStartedActivity().getSerializableExtra("screenType"));
        entrance.registerConstraintLayout.performClick();
        Intent register = shadowOf(entrance).getNextStartedActivity();
        ConfirmToRegisterActivity activity = Robolectric.buildActivity(ConfirmToRegisterActivity.class, register).setup().get();
        activity.acceptTextView.performClick();
        // Accepting opens the terms for a result; feeding RESULT_OK back lets the screen go on to
        // the individual membership form.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(BecomeAMemberActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(AppConfig.ScreenType.become_member_individual, form.getSerializableExtra("screenType"));
    }

    @Test
    public void cardLoginWithRememberMeIsKeptForTheNextStart() {
        ReceptionActivity activity = reception(AppConfig.ScreenType.login_with_card);
        login(activity, "6501 0000 1111 2222", "1234", true);
        await(() -> AppConfig.getInstance().isLoggedIn());
        // Card login fills AppConfig.user with the stub's record for that card, user 1001.
        assertEquals("1001", AppConfig.getInstance().user.getUserId());
        assertTrue(AppConfig.getInstance().getBoolean(context, "remindMeChecked", false));
        // The number is stored without the spaces typed in, so "6501 0000 1111 2222" is kept as
        // "6501000011112222".
        assertEquals("6501000011112222", AppConfig.getInstance().getString(context, "userNo"));
        // The activity finishes after a short delay, so the looper is advanced 300 ms before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFieldOrWrongPasswordShowsAMessageAndPhoneLoginIsNotKept() {
        ReceptionActivity activity = reception(AppConfig.ScreenType.login_with_phone);
        LoginFragment fragment = login(activity, "", "1234", true);
        // An empty number is caught before any request is sent, so idling the looper is enough to
        // show the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.please_fill_all_fields), dialog(activity).getMessage());
        // The login button stays visible after the validation error, so the form can be sent
        // again.
        assertEquals(View.VISIBLE, fragment.button.getVisibility());

        dialog(activity).dismiss();
        // The first dialog must be gone before the next login, or dialog() would still find it and
        // the wait below would pass at once.
        shadowOf(Looper.getMainLooper()).idle();
        login(activity, "532 123 45 67", "0000", true);
        await(() -> dialog(activity) != null);
        // A wrong password shows the server's message and leaves the user logged out.
        assertEquals("Kart/telefon numarası veya şifre hatalı.", dialog(activity).getMessage());
        assertFalse(AppConfig.getInstance().isLoggedIn());

        login(activity, "532 123 45 67", "1234", false);
        await(() -> AppConfig.getInstance().isLoggedIn());
        // Phone login records used mode "2"; with remember unchecked, remindMeChecked must read
        // false even though the default passed here is true.
        assertEquals("2", AppConfig.getInstance().user.getUsedMode());
        assertFalse(AppConfig.getInstance().getBoolean(context, "remindMeChecked", true));
    }

    @Test
    public void suspendedAccountLogsInOnceTheTermsAreAccepted() {
        ReceptionActivity activity = reception(AppConfig.ScreenType.login_with_card);
        login(activity, "6501000033334444", "5678", false);
        // This account needs its terms accepted first, so instead of logging in the screen starts
        // TermsOfServiceActivity and the user stays logged out.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertFalse(AppConfig.getInstance().isLoggedIn());

        TermsOfServiceActivity terms = Robolectric.buildActivity(TermsOfServiceActivity.class, intent).setup().get();
        // The terms text loads asynchronously; the server-failure test shows that accepting before
        // it arrives is refused.
        await(() -> terms.contentTextView.length() > 0);
        assertEquals("Üyelik Sözleşmesi", terms.nameTextView.getText().toString());
        terms.acceptTextView.performClick();
        await(terms::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());

        // Returning RESULT_OK to the login screen with the same intent completes the pending login
        // as user 1002.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent());
        await(() -> AppConfig.getInstance().isLoggedIn());
        assertEquals("1002", AppConfig.getInstance().user.getUserId());
    }

    @Test
    public void withoutTheServerLoginAndTermsSayTheRequestFailedAndTermsRetry() throws Exception {
        // The port is kept so that a new StubServer can come back at the address ApiClient already
        // targets.
        int port = new URL(backend.server.apiUrl()).getPort();
        backend.server.stop();
        ReceptionActivity activity = reception(AppConfig.ScreenType.login_with_card);
        LoginFragment fragment = login(activity, "6501000033334444", "5678", false);
        await(() -> dialog(activity) != null);
        // With the server down, the login shows the request_failed message and brings the button
        // back.
        assertEquals(context.getString(R.string.request_failed), dialog(activity).getMessage());
        assertEquals(View.VISIBLE, fragment.button.getVisibility());
        // Forgot password fails the same way while the server is still down.
        ReceptionActivity forgot = reception(AppConfig.ScreenType.forgot_password);
        ((ForgotPasswordFragment) forgot.getSupportFragmentManager().findFragmentById(R.id.linearLayout)).button.performClick();
        await(() -> dialog(forgot) != null);
        assertEquals(context.getString(R.string.request_failed), dialog(forgot).getMessage());

        Intent intent = new Intent(context, TermsOfServiceActivity.class).putExtra("userId", "1002")
                .putExtra("userNo", "6501000033334444").putExtra("usedMode", "1");
        TermsOfServiceActivity terms = Robolectric.buildActivity(TermsOfServiceActivity.class, intent).setup().get();
        // A failed terms load shows an AlertDialog whose positive button retries; it is kept to
        // tell it apart from the dialog raised later.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        // The server is back, but the terms text is still empty, which is the case the next step
        // checks.
        backend.server = new StubServer(port);
        // accepting terms that did not load is refused, and the screen stays
        terms.acceptTextView.performClick();
        await(() -> dialog(terms) != null);
        assertEquals("Sözleşme onaylanamadı.", dialog(terms).getMessage());
        assertFalse(terms.isFinishing());
        // Retrying the load now fills in the terms text.
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> terms.contentTextView.length() > 0);

        backend.server.stop();
        terms.acceptTextView.performClick();
        // Stopping the server again makes the accept call itself fail, raising a new AlertDialog
        // distinct from the first.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != failed);
        backend.server = new StubServer(port);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(terms::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());
    }

    @Test
    public void forgotPasswordSendsTheCardAndPhoneAndShowsTheAnswer() {
        ReceptionActivity activity = reception(AppConfig.ScreenType.forgot_password);
        ForgotPasswordFragment fragment = (ForgotPasswordFragment) activity.getSupportFragmentManager().findFragmentById(R.id.linearLayout);
        fragment.editTextCard.setText("6501000033334444");
        fragment.editTextPhone.setText("532 123 45 67");
        fragment.button.performClick();
        await(() -> dialog(activity) != null);
        // A card and phone that do not belong together return the server's message with type 3.
        assertEquals("Kart numarası ile telefon numarası eşleşmiyor.", dialog(activity).getMessage());
        assertEquals(3, dialog(activity).type);

        dialog(activity).dismiss();
        fragment.editTextCard.setText("6501 0000 1111 2222");
        fragment.button.performClick();
        // The dismissed mismatch dialog may still be found for a moment, so the wait also requires
        // the new dialog's type 2.
        await(() -> dialog(activity) != null && dialog(activity).type == 2);
        assertEquals("Şifreniz telefonunuza gönderildi.", dialog(activity).getMessage());
    }

    @Test
    public void tutorialStartButtonOnTheLastPageRemembersItAndCloses() {
        // rotated before the start
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().recreate().get();
        // The pager still has its three pages after the recreate, and the first page shows the
        // first tutorial image.
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        assertEquals(R.mipmap.tutorial_1, ((TutorialFragment) activity.getSupportFragmentManager().getFragments().get(0)).imageResId);
        // The start button stays hidden until the last page, index 2.
        assertEquals(View.GONE, activity.startToUseButton.getVisibility());
        activity.viewPager.setCurrentItem(2);
        assertEquals(View.VISIBLE, activity.startToUseButton.getVisibility());
        activity.startToUseButton.performClick();
        // The start click stores tutorialShowed in preferences before finishing.
        assertTrue(AppConfig.getInstance().getBoolean(context, "tutorialShowed", false));
        assertTrue(activity.isFinishing());
    }
}
