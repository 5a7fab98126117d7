/*
 * Robolectric tests for the "other" menu, shown both as OtherActivity and as OtherFragment hosted
 * in a plain FragmentActivity, and for the about-us and contracts screens it leads to. row() lays
 * a RecyclerView out at a fixed size and returns the bound row view, and ContactUsTest uses it
 * too. The logged-in test writes user fields into AppConfig before adding the fragment, logs out
 * through the menu's last row, and adds a new fragment to see the logged-out menu.
 */
package com.Quarelia.MetropolCard.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.StubBackend;
import com.Quarelia.MetropolCard.model.User;
import com.Quarelia.MetropolCard.util.AppConfig;
import com.Quarelia.MetropolCard.util.AppConfig.ScreenType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OtherMenuTest {

    @Rule
    public StubBackend backend = new StubBackend();

    /**
     * Exact specs of 1080×4000 make the list bind every row that fits.
     * findViewHolderForAdapterPosition returns null for a row that was not laid out, which would
     * make this throw.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * commitNow adds the fragment synchronously, so its views exist when this returns. Each call
     * adds another fragment into the content view.
     */
    private static OtherFragment hostMenu(FragmentActivity host) {
        OtherFragment fragment = new OtherFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void menuRowsOpenTheSupportFormAboutUsContactUsAndContracts() {
        OtherActivity menu = Robolectric.buildActivity(OtherActivity.class).setup().get();
        // Without a logged-in user the header is hidden and the list has four rows.
        assertEquals(View.GONE, menu.userInfoLinearLayout.getVisibility());
        assertEquals(4, menu.recyclerView.getAdapter().getItemCount());
        assertEquals("Destek", text(row(menu.recyclerView, 0), R.id.textView));

        Class<?>[] screens = {BecomeAMemberActivity.class, AboutUsActivity.class, ContactUsActivity.class, ContractsActivity.class};
        // The loop relies on row order matching the screens array; each click's intent is taken
        // from the queue before the next click.
        for (int i = 0; i < screens.length; i++) {
            row(menu.recyclerView, i).performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the support row, row 0, passes a screenType to the shared form screen.
            if (i == 0) {
                assertEquals(ScreenType.support, next.getSerializableExtra("screenType"));
            }
        }
    }

    @Test
    public void membershipEntriesOpenTheirFormsAndIconsTheirPages() {
        OtherActivity menu = Robolectric.buildActivity(OtherActivity.class).setup().get();
        // Row 1 holds the two membership entries, each a separate clickable text.
        View row = row(menu.recyclerView, 1);

        row.findViewById(R.id.firstTextView).performClick();
        assertEquals(ScreenType.become_member_individual, shadowOf(menu).getNextStartedActivity().getSerializableExtra("screenType"));
        row.findViewById(R.id.secondTextView).performClick();
        Intent company = shadowOf(menu).getNextStartedActivity();
        assertEquals(BecomeAMemberActivity.class.getName(), company.getComponent().getClassName());
        assertEquals(ScreenType.become_member_company, company.getSerializableExtra("screenType"));
        // The icon opens its page through an intent whose data is the page link.
        menu.instagramImageView.performClick();
        assertEquals("https://www.instagram.com/examplecompany/", shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void loggedInTheMenuShowsTheUserAndItsLogoutRowEndsTheSession() {
        AppConfig config = AppConfig.getInstance();
        // The user is set directly on the singleton, so isLoggedIn is true without a server call.
        config.user = new User("token", "1001", "6501000011112222", "1234", "1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Name, surname and company are stored before the fragment is added, because the fragment
        // reads them when it is created.
        config.setString(host, "name", "Ayşe");
        config.setString(host, "surname", "Yılmaz");
        config.setString(host, "companyName", "Örnek A.Ş.");
        OtherFragment menu = hostMenu(host);
        assertEquals("Ayşe Yılmaz", menu.nameSurnameTextView.getText().toString());
        assertEquals("Örnek A.Ş.", menu.companyNameTextView.getText().toString());

        // Logged in, the menu has a fifth row at position 4 for logout, with its arrow hidden.
        View logout = row(menu.recyclerView, 4);
        assertEquals("Çıkış Yap", text(logout, R.id.textView));
        assertEquals(View.GONE, logout.findViewById(R.id.arrowImageView).getVisibility());
        logout.performClick();
        // Logout clears the session and the stored name synchronously, before any navigation.
        assertFalse(config.isLoggedIn());
        assertNull(config.getString(host, "name"));
        // The main screen is started after a delay, so the looper clock is moved 300 ms forward
        // before the intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent main = shadowOf(host).getNextStartedActivity();
        assertEquals("com.Quarelia.MetropolCard.ui.main.MainActivity", main.getComponent().getClassName());

        // A new fragment on the same host reads the cleared state and shows the logged-out menu.
        OtherFragment loggedOut = hostMenu(host);
        assertEquals(4, loggedOut.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, loggedOut.userInfoLinearLayout.getVisibility());
    }

    @Test
    public void aboutUsShowsItsFourSections() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("Hakkımızda", about.getSupportActionBar().getTitle().toString());
        assertEquals(4, about.recyclerView.getAdapter().getItemCount());
        // Row 3 is the last of the four sections; only the first word of its description is
        // checked.
        View values = row(about.recyclerView, 3);
        assertEquals("Değerlerimiz", text(values, R.id.titleTextView));
        assertEquals("Müşteri", text(values, R.id.descriptionTextView).split(" ")[0]);
    }

    @Test
    public void contractsAreListedAndARowOpensItsPage() {
        ContractsActivity contracts = Robolectric.buildActivity(ContractsActivity.class).setup().get();
        ListView list = contracts.findViewById(R.id.contractsView);
        assertEquals(3, list.getCount());
        // getView builds the row straight from the adapter, with no layout needed, and the row is
        // a bare TextView.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("Gizlilik ve Güvenlik Politikası", ((TextView) row).getText().toString());

        // Position 2 and id 2 go to the list's click listener, which opens that contract's page as
        // ACTION_VIEW.
        list.performItemClick(row, 2, 2);
        Intent page = shadowOf(contracts).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://company.example/gizlilik-ve-guvenlik-politikasi/", page.getDataString());
    }
}
