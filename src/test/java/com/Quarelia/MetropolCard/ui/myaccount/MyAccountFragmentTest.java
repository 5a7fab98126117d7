/*
 * Tests MyAccountFragment by hosting it alone in a plain AppCompatActivity after login. The
 * fragment loads the wallet balances into a pager, loads them again when the host resumes, and
 * lists option rows that each start their own screen. Balances are changed on the server with
 * Screens.serverList, and started screens are read from the host's queue.
 */
package com.Quarelia.MetropolCard.ui.myaccount;

import static com.Quarelia.MetropolCard.Screens.logIn;
import static com.Quarelia.MetropolCard.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.Screens;
import com.Quarelia.MetropolCard.StubBackend;
import com.Quarelia.MetropolCard.ui.global.ChangeInformationActivity;
import com.Quarelia.MetropolCard.util.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyAccountFragmentTest {

    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void showsTheBalancesAndEachOptionOpensItsScreen() {
        logIn();
        // the account page is a page of the main screen's pager
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = controller.get();
        MyAccountFragment fragment = new MyAccountFragment();
        // commitNow attaches the fragment synchronously. The wait then needs both pages laid out,
        // because the findViewById calls below search the pager's children.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        StubBackend.await(() -> fragment.viewPager.getAdapter() != null && fragment.viewPager.getChildCount() == 2);

        assertEquals(View.VISIBLE, fragment.userBalance.getVisibility());
        assertEquals(2, fragment.viewPager.getAdapter().getCount());
        assertEquals("Yemek", ((TextView) fragment.viewPager.findViewById(R.id.walletNameTextView)).getText().toString());
        // The balance is the number followed directly by TL: 250.0 gives 250.0TL.
        assertEquals("250.0TL", ((TextView) fragment.viewPager.findViewById(R.id.balanceTextView)).getText().toString());

        // each return to the page shows the balances the server has now
        Screens.serverList(backend, "wallets").get(0).getAsJsonObject().addProperty("balance", 232.0);
        // Pausing and resuming the host triggers the reload; the wait passes once 232.0TL appears.
        controller.pause().resume();
        StubBackend.await(() -> "232.0TL".equals(((TextView) fragment.viewPager.findViewById(R.id.balanceTextView)).getText().toString()));

        Class<?>[] screens = {MyCardsActivity.class, TransactionHistoryActivity.class,
                PersonalInformationActivity.class, ChangeInformationActivity.class};
        // Rows 0 to 3 open these screens in order.
        for (int i = 0; i < screens.length; i++) {
            View option = row(fragment.recyclerView, i);
            option.performClick();
            // Each start is consumed, so every iteration reads its own click.
            Intent started = shadowOf(host).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Row 3 opens ChangeInformationActivity for the password change. Its label is
            // change_password and its screenType is change_password.
            if (i == 3) {
                assertEquals(host.getString(R.string.change_password), ((TextView) option.findViewById(R.id.textView)).getText().toString());
                assertEquals(AppConfig.ScreenType.change_password, started.getSerializableExtra("screenType"));
            }
        }
    }
}
