/*
 * Robolectric tests for the notifications screen against the stub backend. Each test logs in as a
 * user with known server data and builds the screen, then waits for either the list or the message
 * text to become visible, because the screen shows one or the other once the request ends. Covered
 * here: a filled list whose rows open links, an empty account showing the server's message, and a
 * stopped server showing the failure text.
 */
package com.Quarelia.MetropolCard.ui.notifications;

import static com.Quarelia.MetropolCard.StubBackend.await;
import static com.Quarelia.MetropolCard.Screens.logIn;
import static com.Quarelia.MetropolCard.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.StubBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {

    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void listsTheUsersNotificationsNewestFirstAndARowOpensItsLink() {
        // The two-argument logIn picks the user, and this one has two notifications on the stub
        // server.
        logIn("1001", "6501000011112222");
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        // The list turns visible only after the response is handled, so the adapter count below is
        // complete.
        await(() -> activity.recyclerView.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        View newest = row(activity.recyclerView, 0);
        assertEquals("Yeni kampanya", ((TextView) newest.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("Lezzet Dürüm'de %20 indirim sizi bekliyor.", ((TextView) newest.findViewById(R.id.descriptionTextView)).getText().toString());

        // A row with a link starts an ACTION_VIEW intent carrying that link as its data.
        newest.performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://walletplus.example/kampanya/101", link.getDataString());
        // a notification without a link opens nothing
        row(activity.recyclerView, 1).performClick();
        // getNextStartedActivity returns null when nothing was started, which is how the linkless
        // row is shown to do nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aUserWithoutNotificationsSeesTheServersMessage() {
        // This user has no notifications, so the screen shows the server's text instead of an
        // empty list.
        logIn("1002", "6501000033334444");
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        await(() -> activity.textView.getVisibility() == View.VISIBLE);

        assertEquals("Bildiriminiz bulunmamaktadır.", activity.textView.getText().toString());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
    }

    @Test
    public void withNoNetworkTheFailureIsShownInPlaceOfTheList() {
        logIn("1001", "6501000011112222");
        // Stopping the server before the build makes the screen's first request fail.
        backend.server.stop();
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        await(() -> activity.textView.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // The failure replaces the list with the request_failed string and hides the progress bar.
        assertEquals(activity.getString(R.string.request_failed), activity.textView.getText().toString());
    }
}
