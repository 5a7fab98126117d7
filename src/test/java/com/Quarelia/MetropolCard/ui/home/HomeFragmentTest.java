/*
 * Checks HomeFragment hosted alone in a bare AppCompatActivity, both logged in and logged out.
 * home starts Picasso, stores the tutorialShowed flag and attaches the fragment synchronously.
 * Tests then wait for the announcement adapter, and when logged in for the balance pager, to fill
 * from the stub backend. After that they check rows, balances and which activity each tap starts.
 * The last test adds an announcement on the server and fires the swipe-refresh listener.
 */
package com.Quarelia.MetropolCard.ui.home;

import static com.Quarelia.MetropolCard.StubBackend.await;
import static com.Quarelia.MetropolCard.Screens.logIn;
import static com.Quarelia.MetropolCard.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.Quarelia.MetropolCard.Screens;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.StubBackend;
import com.Quarelia.MetropolCard.ui.campaign.CampaignDetailActivity;
import com.Quarelia.MetropolCard.ui.notifications.NotificationsActivity;
import com.Quarelia.MetropolCard.ui.reception.EntranceActivity;
import com.Quarelia.MetropolCard.ui.reception.TutorialActivity;
import com.Quarelia.MetropolCard.ui.viewpager.UserBalanceFragment;
import com.Quarelia.MetropolCard.util.AppConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Rule
    public StubBackend backend = new StubBackend();

    private AppCompatActivity host;

    /** The home page as page 0 of the main screen holds it. */
    private HomeFragment home(boolean tutorialShowed) {
        Screens.startPicasso();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The flag is stored before the fragment is added, because the first-run test expects the
        // tutorial to start as soon as the fragment is created.
        AppConfig.getInstance().setBoolean(host, "tutorialShowed", tutorialShowed);
        HomeFragment fragment = HomeFragment.newInstance(null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedInHomeShowsAnnouncementsAndBalancesAndOpensCampaignsAndNotifications() {
        logIn("1001", "6501000011112222");
        HomeFragment home = home(true);
        // Both the announcement adapter and the two balance pages come from separate requests, so
        // the wait covers both.
        await(() -> home.adapter != null && home.pagerAdapter.getCount() == 2);

        assertEquals(6, home.adapter.getItemCount());
        View first = row(home.recyclerView, 0);
        assertEquals("Lezzet Dürüm'de %20 indirim", text(first, R.id.titleTextView));
        assertEquals("%20 İndirim", text(first, R.id.campaignTextView));
        // Row 2 hides its campaign frame, while row 0 shows a campaign text.
        assertEquals(View.GONE, row(home.recyclerView, 2).findViewById(R.id.campaignFrameLayout).getVisibility());
        assertEquals(View.GONE, home.progressBar.getVisibility());

        assertEquals(View.VISIBLE, home.userBalance.getVisibility());
        assertEquals(View.GONE, home.loginButton.getVisibility());
        UserBalanceFragment page = null;
        // The child manager may hold more than one balance page; the first one that already has a
        // view is the page on screen.
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (fragment instanceof UserBalanceFragment && fragment.getView() != null && page == null) {
                page = (UserBalanceFragment) fragment;
            }
        }
        assertEquals("Yemek", page.walletNameTextView.getText().toString());
        // The balance is shown as a decimal value followed by TL.
        assertEquals("250.0TL", page.balanceTextView.getText().toString());

        first.performClick();
        Intent campaign = shadowOf(host).getNextStartedActivity();
        assertEquals(CampaignDetailActivity.class.getName(), campaign.getComponent().getClassName());
        // Tapping a row opens CampaignDetailActivity with that announcement's id, 101 for row 0.
        assertEquals(101, campaign.getIntExtra("announcement", 0));

        shadowOf(host).clickMenuItem(R.id.action_notification);
        assertEquals(NotificationsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutFirstRunOpensTheTutorialAndTheLoginButtonOpensTheEntrance() {
        HomeFragment home = home(false);
        // Logged out with tutorialShowed false, the tutorial is started at once, before any data
        // arrives.
        assertEquals(TutorialActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        await(() -> home.adapter != null);

        assertEquals(View.GONE, home.userBalance.getVisibility());
        // Logged out, the balances are hidden and the login button is shown in their place.
        assertEquals(View.VISIBLE, home.loginButton.getVisibility());
        home.loginButton.performClick();
        assertEquals(EntranceActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPullShowsTheAnnouncementsTheServerHasNow() {
        HomeFragment home = home(true);
        await(() -> home.adapter != null);
        JsonArray announcements = Screens.serverList(backend, "announcements");
        // A copy of announcement 2 with a new id and Order 0 is expected to sort first, so the
        // list grows from 6 to 7 rows.
        JsonObject added = announcements.get(2).getAsJsonObject().deepCopy();
        added.addProperty("AnnouncementId", 104);
        added.addProperty("Order", 0);
        added.addProperty("PageTitle", "Yeni kampanya");
        announcements.add(added);

        // Refreshing is switched on first, so the test can later see the page turn it off once the
        // new data is shown.
        home.refreshLayout.setRefreshing(true);
        // SwipeRefreshLayout has no public way to fire its listener, so reflection calls the
        // private mListener, as a user pull would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(home.refreshLayout, "mListener").onRefresh();
        await(() -> home.adapter.getItemCount() == 7);

        assertEquals("Yeni kampanya", text(row(home.recyclerView, 0), R.id.titleTextView));
        assertFalse(home.refreshLayout.isRefreshing());
        row(home.recyclerView, 0).performClick();
        // The new first row opens the campaign with id 104.
        assertEquals(104, shadowOf(host).getNextStartedActivity().getIntExtra("announcement", 0));
    }
}
