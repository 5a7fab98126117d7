/*
 * Robolectric tests for the saved-cards screen, run against the stub backend rule. Each test logs
 * in through Cards and builds the activity, then waits until both lists have adapters, which
 * happens only after their loads return. Rows are read by laying out the RecyclerViews by hand. A
 * deletion goes through the row's expanding click, its delete link, the confirm dialog's positive
 * button and the loader. Its result is checked on screen and against the server's saved-card list,
 * which the ApiService kept from login can query directly.
 */
package com.Quarelia.MetropolCard.ui.myaccount;

import static com.Quarelia.MetropolCard.StubBackend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.StubBackend;
import com.Quarelia.MetropolCard.model.TokenDeleteBody;
import com.Quarelia.MetropolCard.network.ApiService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MyCardsActivityTest {

    @Rule
    public StubBackend backend = new StubBackend();

    private ApiService api;
    private MyCardsActivity activity;

    @Before
    public void open() {
        // Login comes before the build so the screen starts for a signed-in user; the returned
        // client is kept for direct server calls.
        api = Cards.logIn();
        activity = Robolectric.buildActivity(MyCardsActivity.class).setup().get();
        // Both adapters must exist, because the assertions read the wallet list and the card list,
        // and either may arrive first.
        await(() -> activity.recyclerView.getAdapter() != null && activity.myCardsRecyclerView.getAdapter() != null);
    }

    /**
     * With no window, a RecyclerView creates no children until it is measured and laid out, so
     * this helper does both every time it reads. Measure spec 0 is UNSPECIFIED, and the 1000×2000
     * layout binds as many rows as fit. The row argument is a child index among attached views,
     * which matches the adapter position only while the list is unscrolled.
     */
    private static String text(RecyclerView list, int row, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Opens the card's row and answers yes to deleting it. */
    private void delete(int row) {
        // The row's own click must come first, because it is what leads to the delete link;
        // clicking the link on an unopened row is not what the test means to exercise.
        activity.recyclerView.getChildAt(row).findViewById(R.id.linearLayout).performClick();
        activity.recyclerView.getChildAt(row).findViewById(R.id.deleteTextView).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the button's answer is posted: the loader shows then
        // The loader hides only when the delete request has answered, so the later assertions see
        // the list after the server's reply.
        await(() -> !activity.loader.dialog.isShowing());
    }

    @Test
    public void listsWalletsAndCardsAndDeletesACardThereAndOnTheServer() throws Exception {
        // Row 0 of the wallet list is the first wallet, with its balance shown in the format
        // "250.00TL" and no space before the currency.
        assertEquals("Yemek", text(activity.myCardsRecyclerView, 0, R.id.cardNameTextView));
        assertEquals("250.00TL", text(activity.myCardsRecyclerView, 0, R.id.balanceTextView));
        assertEquals("GiftPay", text(activity.myCardsRecyclerView, 1, R.id.cardNameTextView));
        // The card pager is expected to hold exactly two pages.
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertEquals("454360******1234", text(activity.recyclerView, 0, R.id.cardNumberTextView));

        delete(0);

        // An empty list on screen is not enough, so the server's saved cards are checked as well.
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(Collections.emptyList(), Cards.savedCards(api));

        // The add image starts the add-card screen; getNextStartedActivity takes that intent from
        // the shadow's queue.
        activity.addImageView.performClick();
        assertEquals(AddCreditCardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCardTheServerNoLongerHasStaysListed() throws Exception {
        // The card is removed on the server first, so the screen's later delete request fails. The
        // text call lays out the list so that row 0 exists for delete to click.
        api.tokenDelete(new TokenDeleteBody(1)).execute();
        text(activity.recyclerView, 0, R.id.cardNumberTextView);

        delete(0);

        // Because the server refused, the card stays in the list instead of being dropped on the
        // client.
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
    }
}
