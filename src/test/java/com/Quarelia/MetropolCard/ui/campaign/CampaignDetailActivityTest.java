/*
 * Tests CampaignDetailActivity against the StubServer. It covers what a campaign shows and code
 * generation for a logged-in and a logged-out user. It also covers opening a related campaign, a
 * product opened with a screen title, and an unknown campaign. Because of the StubBackend rule,
 * each test starts logged out unless it calls logIn.
 */
package com.Quarelia.MetropolCard.ui.campaign;

import static com.Quarelia.MetropolCard.StubBackend.await;
import static com.Quarelia.MetropolCard.Screens.dialog;
import static com.Quarelia.MetropolCard.Screens.logIn;
import static com.Quarelia.MetropolCard.Screens.row;
import static com.Quarelia.MetropolCard.Screens.serverList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.StubBackend;
import com.Quarelia.MetropolCard.Screens;
import com.Quarelia.MetropolCard.ui.viewpager.CampaignImageFragment;
import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CampaignDetailActivityTest {

    @Rule
    public StubBackend backend = new StubBackend();

    /**
     * Picasso's provider is started first because the screen loads images, and the screenTitle
     * extra, a string resource id, is left out when null. Waiting for relatedAdapter to be set is
     * how the helper knows the campaign's data has arrived, so a campaign the server refuses would
     * make it time out.
     */
    private static ActivityController<CampaignDetailActivity> open(int announcement, Integer screenTitle) {
        Screens.startPicasso();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampaignDetailActivity.class).putExtra("announcement", announcement);
        if (screenTitle != null) {
            intent.putExtra("screenTitle", screenTitle);
        }
        ActivityController<CampaignDetailActivity> controller = Robolectric.buildActivity(CampaignDetailActivity.class, intent).setup();
        await(() -> controller.get().relatedAdapter != null);
        return controller;
    }

    /** The title of the image page on show. */
    private static String imageTitle(CampaignDetailActivity activity) {
        // Only a resumed image fragment is taken as the page on show; null means none is resumed.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CampaignImageFragment && fragment.isResumed()) {
                return ((CampaignImageFragment) fragment).titleTextView.getText().toString();
            }
        }
        return null;
    }

    @Test
    public void showsTheCampaignWithItsRelatedCampaignsAndANewCodeEachPress() {
        logIn("1001", "6501000011112222");
        CampaignDetailActivity activity = open(101, null).get();

        assertEquals("Kampanya Detayı", activity.getSupportActionBar().getTitle().toString());
        // Campaign 101 on the server has two image pages and three related campaigns.
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertEquals("Lezzet Dürüm", imageTitle(activity));
        assertEquals("%20 İndirim", activity.campaignTextView.getText().toString());
        assertTrue(activity.descriptionTextView.getText().toString().startsWith("Kampanya kodunuzu kasada gösterin"));
        assertEquals(View.VISIBLE, activity.relatedCampaignsTextView.getVisibility());
        assertEquals(3, activity.relatedAdapter.getItemCount());

        // a second tap while the code is asked for is ignored: each press gets one code
        activity.generateCampaignCodeButton.performClick();
        activity.generateCampaignCodeButton.performClick();
        await(() -> dialog(activity) != null);
        String first = activity.promotionCode;
        assertEquals("Kampanya kodunuz: " + first, dialog(activity).getMessage());
        // Dismissed so that the next await waits for the dialog of the next press instead of
        // finding this one again.
        dialog(activity).dismiss();
        activity.generateCampaignCodeButton.performClick();
        await(() -> dialog(activity) != null);
        assertNotEquals(first, activity.promotionCode);
        assertEquals("Kampanya kodunuz: " + activity.promotionCode, dialog(activity).getMessage());
        // serverList reads the server's own record, so this checks what the server issued and not
        // only what the screen shows; index 1 is the code from the second press that counted.
        JsonArray issued = serverList(backend, "promotionCodes");
        assertEquals(2, issued.size());
        assertEquals("1001", issued.get(1).getAsJsonObject().get("userId").getAsString());

        // Row 1 is the second related campaign, and clicking it opens another
        // CampaignDetailActivity for announcement 102.
        row(activity.recyclerView, 1).performClick();
        Intent related = shadowOf(activity).getNextStartedActivity();
        assertEquals(CampaignDetailActivity.class.getName(), related.getComponent().getClassName());
        assertEquals(102, related.getIntExtra("announcement", 0));
    }

    @Test
    public void aProductFromTheDrawerHasItsTitleNoCodeButtonAndKeepsItsImagesWhenRecreated() {
        // Announcement 3 is opened with the gift_pay title string and without logIn, and its code
        // button is expected to be hidden.
        ActivityController<CampaignDetailActivity> controller = open(3, R.string.gift_pay);
        assertEquals("GiftPay", controller.get().getSupportActionBar().getTitle().toString());
        assertEquals(View.GONE, controller.get().generateCampaignCodeButton.getVisibility());

        // recreate destroys and rebuilds the activity as a configuration change would, and the
        // image pages must come back with the right title.
        controller.recreate();
        await(() -> controller.get().relatedAdapter != null);
        assertEquals("GiftPay", imageTitle(controller.get()));
    }

    @Test
    public void aLoggedOutPressGetsTheServersWarningAndNoCode() {
        // There is no logIn, so the user is the null that StubBackend set, and the server answers
        // the press with a warning.
        CampaignDetailActivity activity = open(101, null).get();
        activity.generateCampaignCodeButton.performClick();
        await(() -> dialog(activity) != null);

        assertEquals("Kampanya kodu almak için giriş yapmalısınız.", dialog(activity).getMessage());
        // The screen's code stays the empty string, and the server records no code.
        assertEquals("", activity.promotionCode);
        assertEquals(0, serverList(backend, "promotionCodes").size());
    }

    @Test
    public void anUnknownCampaignShowsTheServersMessage() {
        // open is not used here because its wait on relatedAdapter would time out: for an unknown
        // campaign the adapter is never set.
        Screens.startPicasso();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampaignDetailActivity.class).putExtra("announcement", 999);
        CampaignDetailActivity activity = Robolectric.buildActivity(CampaignDetailActivity.class, intent).setup().get();
        await(() -> dialog(activity) != null);

        assertEquals("Kampanya bulunamadı.", dialog(activity).getMessage());
        assertEquals(3, dialog(activity).type);
        assertNull(activity.relatedAdapter);
    }
}
