/*
 * Tests DepositMoneyActivity. A wallet and a card are chosen through number-picker dialogs, an
 * amount is typed and the deposit button pressed, and a confirmation dialog then leads to the
 * charge. The first deposit opens the payment terms, and returning with them accepted lets the
 * charge go through. Declines, campaign deposits with a fixed amount and the local form checks are
 * covered as well. Results are checked on the server with Cards.balance and
 * Cards.resultOnMainScreen.
 */
package com.Quarelia.MetropolCard.ui.myaccount;

import static com.Quarelia.MetropolCard.StubBackend.await;
import static com.Quarelia.MetropolCard.Screens.dialog;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.StubBackend;
import com.Quarelia.MetropolCard.model.CampaignOptionModel;
import com.Quarelia.MetropolCard.network.ApiService;
import com.Quarelia.MetropolCard.ui.global.TermsOfServiceActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.PaymentProvider;

@RunWith(RobolectricTestRunner.class)
public class DepositMoneyActivityTest {

    @Rule
    public StubBackend backend = new StubBackend();

    private ApiService api;
    private DepositMoneyActivity activity;

    @Before
    public void open() {
        api = Cards.logIn();
        activity = Robolectric.buildActivity(DepositMoneyActivity.class).setup().get();
        // Waits until more than two card entries are loaded, because the picks below use rows up
        // to 2.
        await(() -> activity.creditCards.size() > 2);
    }

    /** Picks a row of the wallet or card picker and confirms it. */
    private void pick(int pickerId, int row) {
        // setValue chooses the row directly, and the textView in the picker dialog is clicked to
        // confirm it.
        activity.findViewById(pickerId).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.numberPicker)).setValue(row);
        picker.findViewById(R.id.textView).performClick();
    }

    private void deposit(String amount) {
        // Types the amount and presses deposit. When the form is valid a confirmation dialog
        // follows, which confirm() answers.
        activity.amountEditText.setText(amount);
        activity.depositCardView.performClick();
    }

    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theFirstDepositAsksForTheTermsThenPaysWithTheSavedCard() throws Exception {
        // Approving the saved card lets the charge succeed once the terms are accepted.
        PaymentProvider.approve("454360******1234");
        // Before any pick, the first wallet is selected.
        assertEquals("Yemek", activity.chooseWalletTextView.getText().toString());
        pick(R.id.walletPickerLinearLayout, 2);
        pick(R.id.cardPickerLinearLayout, 2);
        assertEquals("GiftPay", activity.chooseWalletTextView.getText().toString());
        assertEquals("454360******1234", activity.chooseCardTextView.getText().toString());

        // A comma decimal: 12,5 appears as 12,50 TL in the message and adds 12.5 to wallet 2,
        // whose balance ends at 52.5.
        deposit("12,5");
        confirm();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(TermsOfServiceActivity.class.getName(), terms.getComponent().getClassName());
        // typeId 2 matches the 2 that Cards.acceptPaymentTerms sends.
        assertEquals(2, terms.getIntExtra("typeId", 0));
        // The terms screen is driven as a user would: once its name has loaded, accept finishes
        // it. RESULT_OK is then handed back to the deposit screen, which asks for confirmation
        // again.
        TermsOfServiceActivity termsScreen = Robolectric.buildActivity(TermsOfServiceActivity.class, terms).setup().get();
        await(() -> termsScreen.nameTextView.length() > 0);
        termsScreen.acceptTextView.performClick();
        await(termsScreen::isFinishing);
        shadowOf(activity).receiveResult(terms, Activity.RESULT_OK, null);

        confirm();
        // Either a started screen or an error dialog ends the wait, so a failure shows in the
        // check below rather than as a timeout.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null || dialog(activity) != null);
        assertEquals("GiftPay cüzdanınıza 12,50 TL yüklendi.", Cards.resultOnMainScreen());
        assertEquals(52.5, Cards.balance(api, 2), 0.001);
    }

    @Test
    public void aNewCardsDeclinedChargeShowsItsErrorAndLoadsNothing() throws Exception {
        Cards.acceptPaymentTerms(api);
        // Card row 1 has no approval, so the charge of 20 is declined.
        pick(R.id.cardPickerLinearLayout, 1);

        deposit("20");
        await(() -> dialog(activity) != null);

        assertEquals("Kredi kartınızdan çekim yapılamadı.", dialog(activity).getMessage());
        assertEquals(3, dialog(activity).type);
        // After the decline the amount field is emptied, and wallet 1 keeps its 250.0.
        assertEquals("", activity.amountEditText.getText().toString());
        assertEquals(250.0, Cards.balance(api, 1), 0.001);
    }

    @Test
    public void aDeclinedCampaignDepositKeepsItsFixedAmountForAnotherTry() throws Exception {
        Cards.acceptPaymentTerms(api);
        // Gson builds the campaign option: a fixed amount of 100.0 into wallet 2.
        CampaignOptionModel option = new Gson().fromJson("{AnnouncementId:3,CampaignOptionId:301,Amount:100.0,IsFixedAmount:true,WalletId:2}", CampaignOptionModel.class);
        activity = Robolectric.buildActivity(DepositMoneyActivity.class, new Intent().putExtra("campaignOptionModel", option)).setup().get();
        // The screen selects card index 2 by itself; the wait ends once it has.
        await(() -> activity.selectedCardIndex == 2);

        // No amount is typed because the fixed amount fills the field, and after the decline it
        // stays as 100.00 with two decimals.
        activity.depositCardView.performClick();
        confirm();
        await(() -> dialog(activity) != null);
        assertEquals("Kredi kartınızdan çekim yapılamadı.", dialog(activity).getMessage());
        assertEquals("100.00", activity.amountEditText.getText().toString());
    }

    /** The message shown for the amount typed, closed again. */
    private String messageFor(String amount) {
        // These checks show their dialog without any request, so a single idle is enough.
        // Dismissing afterwards keeps each call independent of the one before.
        deposit(amount);
        shadowOf(Looper.getMainLooper()).idle();
        String message = dialog(activity).getMessage();
        dialog(activity).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    @Test
    public void aMissingAmountCardOrWalletShowsItsMessage() {
        // An empty amount, a value with a thousands separator and a lone comma all count as a
        // missing amount. The checks run in order: amount first, then card, then wallet, so 10
        // with no card asks for a card.
        assertEquals(activity.getString(R.string.please_fill_all_fields), messageFor(""));
        assertEquals(activity.getString(R.string.please_fill_all_fields), messageFor("1.234,56"));
        assertEquals(activity.getString(R.string.please_fill_all_fields), messageFor(","));
        assertEquals(activity.getString(R.string.please_choose_credit_card), messageFor("10"));
        pick(R.id.cardPickerLinearLayout, 2);
        // Wallet row 0 counts as no wallet chosen.
        pick(R.id.walletPickerLinearLayout, 0);
        assertEquals(activity.getString(R.string.please_choose_wallet), messageFor("10"));
    }
}
