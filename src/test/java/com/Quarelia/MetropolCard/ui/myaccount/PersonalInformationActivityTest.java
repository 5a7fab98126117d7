/*
 * Robolectric tests for the personal-information screen and the identity-number consent flow
 * behind it, run against the stub backend. open() builds the screen and waits for its details to
 * load. tap() clicks a view and turns the launched intent into a short class name plus any
 * screenType extra, so one string shows both target and mode. The second test runs a chain of
 * screens by hand: consent, terms, back to consent with RESULT_OK, then the update form. Each
 * screen is built from the intent the previous one started, and the personal screen is reopened at
 * the end to see the new state.
 */
package com.Quarelia.MetropolCard.ui.myaccount;

import static com.Quarelia.MetropolCard.StubBackend.await;
import static com.Quarelia.MetropolCard.Screens.close;
import static com.Quarelia.MetropolCard.Screens.dialog;
import static com.Quarelia.MetropolCard.Screens.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.StubBackend;
import com.Quarelia.MetropolCard.ui.global.ChangeInformationActivity;
import com.Quarelia.MetropolCard.ui.global.TermsOfServiceActivity;
import com.Quarelia.MetropolCard.util.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalInformationActivityTest {

    /**
     * Every test gets a fresh backend instance from this public rule.
     */
    @Rule
    public StubBackend backend = new StubBackend();

    /**
     * The details layout becomes visible only after the server answers, so waiting on it makes
     * every field below safe to read.
     */
    private static PersonalInformationActivity open() {
        PersonalInformationActivity activity = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        await(() -> activity.personalInfoLinearLayout.getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Taps a view and gives the screen it opened, with its screen type if it has one. */
    private static String tap(Activity activity, View view) {
        // getNextStartedActivity removes the intent from the queue, so consecutive taps each read
        // their own launch. It returns null if the click started nothing, which would make the
        // next line throw.
        view.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        Object screenType = started.getSerializableExtra("screenType");
        // getShortClassName is relative to the app package, so a result looks like
        // ".ui.global.ChangeInformationActivity change_email", with the enum value appended after
        // a space.
        return started.getComponent().getShortClassName() + (screenType == null ? "" : " " + screenType);
    }

    @Test
    public void showsTheUsersDetailsAndEachRowOpensItsForm() {
        logIn();
        PersonalInformationActivity activity = open();
        assertEquals(View.VISIBLE, activity.userInfoLinearLayout.getVisibility());
        assertEquals("Ayşe Yılmaz", activity.nameSurnameTextView.getText().toString());
        assertEquals("Örnek Gıda A.Ş.", activity.companyNameTextView.getText().toString());
        assertEquals("5321234567", activity.phoneTextView.getText().toString());
        assertEquals("ayse.yilmaz@example.com", activity.emailTextView.getText().toString());
        assertEquals("T.C. Kimlik No onaylanmadı", activity.tcnoApprovalTextView.getText().toString());

        // The phone, email and password rows all open the same form class, told apart only by the
        // screenType extra.
        assertEquals(".ui.global.ChangeInformationActivity change_phone_number", tap(activity, activity.phoneImageView));
        assertEquals(".ui.global.ChangeInformationActivity change_email", tap(activity, activity.emailImageView));
        assertEquals(".ui.global.ChangeInformationActivity change_password", tap(activity, activity.findViewById(R.id.change_pass_button)));
        // without the consent to keep it, the identity number asks for the consent first
        assertEquals(".ui.myaccount.TCNoConfirmActivity", tap(activity, activity.tcnoApprovalImageView));
    }

    @Test
    public void identityNumberIsRegisteredAfterTheConsentAndThenChangedDirectly() {
        logIn();
        // Consent starts a session of its own: it is not reached through the personal screen here
        // but built directly.
        TCNoConfirmActivity confirm = Robolectric.buildActivity(TCNoConfirmActivity.class).setup().get();
        confirm.findViewById(R.id.nextTextView).performClick();
        // That intent is reused both to build the terms screen and, later, to deliver its result
        // back to the consent screen.
        Intent termsIntent = shadowOf(confirm).getNextStartedActivity();
        TermsOfServiceActivity terms = Robolectric.buildActivity(TermsOfServiceActivity.class, termsIntent).setup().get();
        // A nonzero eulaVersionId shows the terms text has loaded; accepting before then would
        // have no version to accept.
        await(() -> terms.eulaVersionId != 0);
        terms.acceptTextView.performClick();
        await(terms::isFinishing);
        // Robolectric does not return results between activities on its own, so RESULT_OK is
        // handed back as the system would do after the terms screen finishes.
        shadowOf(confirm).receiveResult(termsIntent, Activity.RESULT_OK, null);
        assertTrue(confirm.isFinishing());
        // with the consent, the identity number row opens the form directly
        PersonalInformationActivity consented = open();
        // A new screen is opened because the consent now recorded changes where the identity row
        // leads.
        assertEquals(".ui.global.ChangeInformationActivity update_tcno", tap(consented, consented.tcnoApprovalImageView));

        // After the OK result, the consent screen started the update form, and that intent is
        // still queued on its shadow.
        Intent formIntent = shadowOf(confirm).getNextStartedActivity();
        assertEquals(AppConfig.ScreenType.update_tcno, formIntent.getSerializableExtra("screenType"));
        ChangeInformationActivity form = Robolectric.buildActivity(ChangeInformationActivity.class, formIntent).setup().get();
        // Two different numbers go first so that the mismatch check runs before any successful
        // save.
        form.firstEditText.setText("12345678901");
        form.secondEditText.setText("12345678902");
        form.saveButton.performClick();
        await(() -> dialog(form) != null);
        // a refused number empties the form for another try
        assertEquals("T.C. Kimlik numaraları eşleşmiyor.", close(form));
        // After a refusal both fields are blank, so the second attempt must fill them again.
        assertEquals("", form.firstEditText.getText().toString());
        assertEquals("", form.secondEditText.getText().toString());
        form.firstEditText.setText("12345678901");
        form.secondEditText.setText("12345678901");
        form.saveButton.performClick();
        await(() -> dialog(form) != null);
        assertEquals("T.C. Kimlik numaranız kaydedildi.", close(form));
        // A successful save finishes the form.
        assertTrue(form.isFinishing());

        // A fresh screen reloads from the server and so shows the approved state.
        PersonalInformationActivity activity = open();
        assertEquals("T.C. Kimlik No onaylandı", activity.tcnoApprovalTextView.getText().toString());
        assertEquals(".ui.global.ChangeInformationActivity update_tcno", tap(activity, activity.tcnoApprovalImageView));
    }
}
