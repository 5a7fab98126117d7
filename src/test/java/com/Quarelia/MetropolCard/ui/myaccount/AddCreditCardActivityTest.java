/*
 * Robolectric tests of AddCreditCardActivity against the StubBackend. Each test logs in through
 * Cards, builds the activity, sets the provider's approval or the terms state, presses save and
 * waits until the loading dialog closes. Outcomes are read from the activity's dialog, the message
 * stored for the main screen and the card list fetched back through the API.
 */
package com.Quarelia.MetropolCard.ui.myaccount;

import static com.Quarelia.MetropolCard.StubBackend.await;
import static com.Quarelia.MetropolCard.Screens.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.Quarelia.MetropolCard.StubBackend;
import com.Quarelia.MetropolCard.network.ApiService;
import com.Quarelia.MetropolCard.ui.global.TermsOfServiceActivity;
import com.Quarelia.MetropolCard.util.AppConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import backend.PaymentProvider;

@RunWith(RobolectricTestRunner.class)
public class AddCreditCardActivityTest {

    @Rule
    public StubBackend backend = new StubBackend();

    private ApiService api;
    private AddCreditCardActivity activity;

    @Before
    public void open() {
        // The login comes first, so the activity is built in the logged-in state.
        api = Cards.logIn();
        activity = Robolectric.buildActivity(AddCreditCardActivity.class).setup().get();
    }

    private void save() {
        // The save runs in the background; the loading dialog no longer showing marks its end.
        activity.addCreditCardLayout.performClick();
        await(() -> !activity.loadingDialog().dialog.isShowing());
    }

    @Test
    public void aCardTheProviderApprovesIsSavedAndListed() throws Exception {
        // The balances load asynchronously; the two wallets give two pages.
        await(() -> activity.balancePager.getAdapter() != null);
        assertEquals(2, activity.balancePager.getAdapter().getCount());
        Cards.acceptPaymentTerms(api);
        // Only this masked number is approved. Tests that approve nothing see the decline.
        PaymentProvider.approve("540061******0001");

        save();

        assertEquals("Kartınız kaydedildi.", Cards.resultOnMainScreen());
        // The new card is listed after the one already saved.
        assertEquals(Arrays.asList("454360******1234", "540061******0001"), Cards.savedCards(api));
    }

    @Test
    public void aDeclinedCardShowsTheErrorAndIsNotSaved() throws Exception {
        Cards.acceptPaymentTerms(api);

        save();

        assertEquals("Kartınız onaylanmadı.", dialog(activity).getMessage());
        assertEquals(3, dialog(activity).type);
        // The list still holds only the card that was saved before.
        assertEquals(Collections.singletonList("454360******1234"), Cards.savedCards(api));
    }

    @Test
    public void anErrorStatusClosesTheLoadingAndOffersToTryAgain() {
        // A path that does not exist on the server makes the request return an error status.
        AppConfig.getInstance().apiUrl = backend.server.apiUrl() + "missing/";

        save();

        // The latest dialog is the retry question, which is an appcompat AlertDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void withoutThePaymentTermsTheTermsOpenAndTheSaveIsRetriedOnceAccepted() throws Exception {
        // Without accepted terms, save opens TermsOfServiceActivity. Accepting through the API and
        // returning RESULT_OK retries the save once, and because nothing is approved the retry
        // ends in the decline.
        save();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(TermsOfServiceActivity.class.getName(), terms.getComponent().getClassName());
        Cards.acceptPaymentTerms(api);
        shadowOf(activity).receiveResult(terms, Activity.RESULT_OK, null);
        await(() -> !activity.loadingDialog().dialog.isShowing());
        assertEquals("Kartınız onaylanmadı.", dialog(activity).getMessage());
    }
}
