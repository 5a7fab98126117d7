/*
 * Drives the QR sale confirmation screen against the stub backend. A logged-in user is set in
 * AppConfig, and the sale detail is fetched from the same API the app uses. That detail is passed
 * in as an intent extra, and the confirm button is clicked until a MessageDialog fragment appears.
 * Balances are read back through a fresh detail request, so each assertion checks what the server
 * recorded and not only what the screen shows. The last test calls the sale endpoint directly with
 * a made-up detail to show that the server rejects it.
 */
package com.Quarelia.MetropolCard.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.Quarelia.MetropolCard.StubBackend;
import com.Quarelia.MetropolCard.model.QrSaleBody;
import com.Quarelia.MetropolCard.model.QrSaleDetailBody;
import com.Quarelia.MetropolCard.model.QrSaleResponse;
import com.Quarelia.MetropolCard.model.SaleDetail;
import com.Quarelia.MetropolCard.model.User;
import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;
import com.Quarelia.MetropolCard.ui.main.MainActivity;
import com.Quarelia.MetropolCard.util.AppConfig;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfirmQRSaleActivityTest {

    @Rule
    public StubBackend backend = new StubBackend();

    private ApiService api;

    @Before
    public void logIn() {
        // The user must be in AppConfig before any activity is built, so that the screens under
        // test find someone logged in.
        AppConfig.getInstance().user = new User("t", "1001", "6501000011112222", "1234", "1");
        api = ApiClient.getClient().create(ApiService.class);
    }

    private SaleDetail saleDetail(String qrToken) throws Exception {
        // Fetches the detail with saleType "1", the same value confirm() passes as the intent
        // extra; a null body would throw here rather than fail an assertion.
        return api.getQrSaleDetail(new QrSaleDetailBody(qrToken, "1")).execute().body().getSaleDetail();
    }

    private ConfirmQRSaleActivity confirm(String qrToken) throws Exception {
        Intent intent = new Intent().putExtra("saleDetail", saleDetail(qrToken)).putExtra("saleType", "1");
        ConfirmQRSaleActivity activity = Robolectric.buildActivity(ConfirmQRSaleActivity.class, intent).setup().get();
        activity.confirmButton.performClick();
        // The sale request is asynchronous, so the helper returns only after the result dialog is
        // attached; callers can then use result() without a null check.
        StubBackend.await(() -> result(activity) != null);
        return activity;
    }

    /**
     * Scans the fragment manager for the first MessageDialog and returns null while none is
     * attached, which is what the await loops poll for.
     */
    private static MessageDialog result(ConfirmQRSaleActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageDialog) {
                return (MessageDialog) fragment;
            }
        }
        return null;
    }

    @Test
    public void confirmingPaysFromTheWalletAndClosingTheResultGoesHome() throws Exception {
        ConfirmQRSaleActivity activity = confirm("QR-LEZZET-0001");
        assertEquals("Lezzet Dürüm", activity.shopNameTextView.getText().toString());
        assertEquals("42.50 TL", activity.paymentAmountTextView.getText().toString());

        MessageDialog dialog = result(activity);
        assertEquals(2, dialog.type);
        // The last test shows this wallet starts at 250.00, so paying 42.50 leaves 250.00 − 42.50
        // = 207.50, both in the dialog and in the re-read balance.
        assertEquals("İşlem No: 5001\nTutar: 42.50 TL\nBakiye: 207.50 TL\nLezzet Dürüm ödemeniz alındı: 42,50 TL.",
                dialog.getMessage());
        assertEquals(207.5, saleDetail("QR-LEZZET-0001").getBalance(), 0.001);

        dialog.dismiss();
        // Dismissing the result navigates asynchronously, so the test waits for a started activity
        // before checking that it is MainActivity.
        StubBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTooLowBalanceShowsTheServersMessageAndClosingItLeaves() throws Exception {
        ConfirmQRSaleActivity activity = confirm("QR-KITAP-0002");

        MessageDialog dialog = result(activity);
        // 120.00 exceeds the 40.00 balance, so the server refuses the sale: transaction number 0,
        // the balance unchanged at 40.00, and type 3 instead of the 2 seen on payment.
        assertEquals(3, dialog.type);
        assertEquals("İşlem No: 0\nTutar: 120.00 TL\nBakiye: 40.00 TL\nBakiyeniz yetersiz.", dialog.getMessage());
        assertEquals(40.0, saleDetail("QR-KITAP-0002").getBalance(), 0.001);

        dialog.dismiss();
        // After a refusal, closing the dialog finishes this screen instead of opening the main
        // screen.
        StubBackend.await(activity::isFinishing);
    }

    @Test
    public void aSaleWithoutItsDetailOffersToScanAgain() {
        // Started without the saleDetail extra, the screen relabels its button to retry; clicking
        // it opens the scanner and finishes at once, so no await is needed.
        ConfirmQRSaleActivity activity = Robolectric.buildActivity(ConfirmQRSaleActivity.class).setup().get();
        assertEquals("Tekrar Dene", activity.confirmButton.getText().toString());

        activity.confirmButton.performClick();

        assertEquals(ReadQRCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSaleOfAnUnknownTokenIsRefused() throws Exception {
        // The detail is built from JSON rather than fetched and uses a token the stub does not
        // know, so only the server's own check can refuse it.
        SaleDetail forged = new Gson().fromJson("{\"ReferanceNo\":\"QR-YOK\",\"WalletId\":1,\"TransactionAmount\":1.0}", SaleDetail.class);
        QrSaleResponse refused = api.qrSale(new QrSaleBody(forged)).execute().body();
        assertFalse(refused.getSuccess());
        assertEquals("Geçersiz işlem.", refused.getDisplayMessage());
        // The refused call must leave other wallets untouched; 250.00 is the balance the first
        // test pays from.
        assertEquals(250.0, saleDetail("QR-LEZZET-0001").getBalance(), 0.001);
    }
}
