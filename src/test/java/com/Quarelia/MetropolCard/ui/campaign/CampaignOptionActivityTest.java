package com.Quarelia.MetropolCard.ui.campaign;

import static com.Quarelia.MetropolCard.StubBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.StubBackend;
import com.Quarelia.MetropolCard.model.AgreementConfirmBody;
import com.Quarelia.MetropolCard.model.User;
import com.Quarelia.MetropolCard.model.UserBalance;
import com.Quarelia.MetropolCard.model.UserBalanceBody;
import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;
import com.Quarelia.MetropolCard.ui.myaccount.DepositMoneyActivity;
import com.Quarelia.MetropolCard.util.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.PaymentProvider;

@RunWith(RobolectricTestRunner.class)
public class CampaignOptionActivityTest {

    @Rule
    public StubBackend backend = new StubBackend();

    private static CampaignOptionActivity open(int announcementId) {
        // The user is set directly in AppConfig, so the screen runs logged in as card 1001 without
        // a login request.
        AppConfig.getInstance().user = new User("t", "1001", "6501000011112222", "1234", "1");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("walletplus://campaignoption?id=" + announcementId));
        CampaignOptionActivity activity = Robolectric.buildActivity(CampaignOptionActivity.class, link).setup().get();
        // A hidden progress bar is taken as the sign that the options request has finished.
        await(() -> activity.progressBar.getVisibility() == View.GONE);
        // Without a measure and layout the RecyclerView creates no child views, and getChildAt(0)
        // below would return null; measure(0, 0) passes unspecified sizes, and the layout gives
        // 1000 by 2000 pixels.
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1000, 2000);
        return activity;
    }

    @Test
    public void listsTheOptionsAndAChosenOneIsDepositedWithItsAmountAndWallet() throws Exception {
        CampaignOptionActivity activity = open(3);
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        View first = activity.recyclerView.getChildAt(0);
        assertEquals("GiftPay cüzdanına 100 TL yükle", ((TextView) first.findViewById(R.id.textView)).getText().toString());

        // The click goes to the row's linearLayout, the view whose click starts the deposit
        // screen.
        first.findViewById(R.id.linearLayout).performClick();
        Intent depositIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DepositMoneyActivity.class.getName(), depositIntent.getComponent().getClassName());

        ApiService api = ApiClient.getClient().create(ApiService.class);
        // These two calls set up the server state the deposit needs before DepositMoneyActivity is
        // built from the captured intent: an agreement confirmed for user 1001, and approval for
        // the card passed to PaymentProvider.
        api.confirmAgreement(new AgreementConfirmBody("1001", "6501000011112222", "1", 2, 5)).execute();
        PaymentProvider.approve("454360******1234");
        DepositMoneyActivity deposit = Robolectric.buildActivity(DepositMoneyActivity.class, depositIntent).setup().get();
        // Waiting for selectedCardIndex to reach 2 shows that the screen has loaded its cards.
        await(() -> deposit.selectedCardIndex == 2);
        // The option fixes both the amount and the wallet, so both fields come filled in and
        // disabled.
        assertEquals("100.00", deposit.amountEditText.getText().toString());
        assertFalse(deposit.amountEditText.isEnabled());
        assertEquals("GiftPay", deposit.chooseWalletTextView.getText().toString());
        assertFalse(deposit.walletPickerLinearLayout.isEnabled());

        // The deposit click opens a confirmation AlertDialog, and its positive button sends the
        // deposit.
        deposit.depositCardView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The deposit counts as finished once the screen starts another activity; peek leaves that
        // intent in the queue.
        await(() -> shadowOf(deposit).peekNextStartedActivity() != null);
        assertEquals("GiftPay cüzdanınıza 100,00 TL yüklendi.", AppConfig.getInstance().getString(RuntimeEnvironment.getApplication(), "refreshAppMessage"));
        // The balances come straight from the server: wallet 2 must hold 140 after the 100 TL
        // load, and every other wallet 250.
        for (UserBalance balance : api.getUserBalance(new UserBalanceBody()).execute().body()) {
            assertEquals(balance.getWalletId() == 2 ? 140.0 : 250.0, balance.getBalance(), 0.001);
        }
    }

    @Test
    public void aCampaignWithNoOpenOptionSaysSo() {
        // Announcement 88 has no open option on the server, so the empty-state text is shown and
        // the list gets no adapter.
        CampaignOptionActivity activity = open(88);
        assertTrue(activity.textView.isShown());
        assertNull(activity.recyclerView.getAdapter());
    }
}
