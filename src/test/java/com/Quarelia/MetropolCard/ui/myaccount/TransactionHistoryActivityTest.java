/*
 * A Robolectric test that makes two sales on the stub server through the API and then opens the
 * transaction history screen. The history list must show both sales newest first, with merchant,
 * amount, transaction number, kind, a formatted date and a wallet icon. Icons load through
 * Picasso, whose content provider has to be set up by hand before the activity is built.
 */
package com.Quarelia.MetropolCard.ui.myaccount;

import static com.Quarelia.MetropolCard.Screens.api;
import static com.Quarelia.MetropolCard.Screens.logIn;
import static com.Quarelia.MetropolCard.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.StubBackend;
import com.Quarelia.MetropolCard.model.QrSaleBody;
import com.Quarelia.MetropolCard.model.QrSaleDetailBody;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryActivityTest {

    @Rule
    public StubBackend backend = new StubBackend();

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheUsersSalesNewestFirstWithTheirWalletIcon() throws Exception {
        // Login comes first, because the sales and the history both belong to the signed-in user.
        logIn();
        // a code payment, then a QR sale
        api().getQrSaleDetail(new QrSaleDetailBody("482913", "2")).execute();
        // The QR sale takes the sale detail that getQrSaleDetail returned as its body, so the
        // detail call must succeed first. Being made last, it is the newest entry.
        api().qrSale(new QrSaleBody(api().getQrSaleDetail(new QrSaleDetailBody("QR-LEZZET-0001", "1")).execute().body().getSaleDetail())).execute();

        // the system creates Picasso's content provider when the app starts; Robolectric does not
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The build must come after the provider setup, or Picasso has no context when the adapter
        // loads icons.
        TransactionHistoryActivity activity = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        // The adapter is attached only when the history arrives; the progress bar is hidden by
        // then.
        StubBackend.await(() -> activity.recyclerView.getAdapter() != null);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());

        // row() measures and lays out the list, and each lookup repeats that, so the views stay
        // bound for the icon wait below.
        View newest = row(activity.recyclerView, 0);
        assertEquals("Lezzet Dürüm", text(newest, R.id.merchantNameTextView));
        assertEquals("42.50 TL", text(newest, R.id.amountTextView));
        assertEquals("İşlem No: 5002", text(newest, R.id.tranIdTextView));
        assertEquals("Harcama", text(newest, R.id.transactionInfoTextView));
        // The date is not fixed, so only its shape is checked: two-digit pairs such as "05/11
        // 14:30".
        assertTrue(text(newest, R.id.dateTextView).matches("\\d\\d/\\d\\d \\d\\d:\\d\\d"));
        View older = row(activity.recyclerView, 1);
        assertEquals("Köşe Kafe", text(older, R.id.merchantNameTextView));
        assertEquals("18.00 TL", text(older, R.id.amountTextView));
        // Icons arrive asynchronously through Picasso, so their drawables are polled instead of
        // asserted at once.
        StubBackend.await(() -> ((ImageView) newest.findViewById(R.id.iconImageView)).getDrawable() != null
                && ((ImageView) older.findViewById(R.id.iconImageView)).getDrawable() != null);
    }
}
