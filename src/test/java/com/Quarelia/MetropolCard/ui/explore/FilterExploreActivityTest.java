/*
 * Exercises FilterExploreActivity, the screen that collects city, district, neighbourhood, mall
 * and sector choices and returns them as an activity result. open builds it from an intent and
 * waits until every list fed by the backend has arrived. choose and tapSector stand in for user
 * taps on pickers and the sector grid. One test carries the result back into a real explore page
 * through ExploreFragmentTest.openExplorePage. The last test stops the server to see what the
 * screen returns from its defaults alone.
 */
package com.Quarelia.MetropolCard.ui.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.StubBackend;
import com.Quarelia.MetropolCard.ui.custom.Picker;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FilterExploreActivityTest {

    @Rule
    public StubBackend backend = new StubBackend();

    @Before
    public void picasso() {
        // Picasso's provider is registered as in ExploreFragmentTest, so sector images can load.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.Quarelia.MetropolCard.com.squareup.picasso");
    }

    private static FilterExploreActivity open(Intent intent) {
        FilterExploreActivity filter = Robolectric.buildActivity(FilterExploreActivity.class, intent).setup().get();
        // The city, district and mall lists and the sector adapter arrive by separate requests, so
        // all four must be present before any test can assert on them.
        StubBackend.await(() -> filter.cityList != null && filter.districtList != null
                && filter.shoppingMallList != null && filter.adapter != null);
        return filter;
    }

    /** Taps the picker and chooses the row from its list. */
    private static void choose(Picker picker, int row) {
        // Clicking the container opens an AlertDialog list, and performItemClick chooses the row
        // at that index.
        picker.container.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, row, row);
    }

    /** Taps a sector's cell once the grid shows its latest state. */
    private static void tapSector(FilterExploreActivity filter, int position) {
        // Grid updates are posted to the main looper; without idling, the holder found here may
        // show a stale state or be missing.
        shadowOf(Looper.getMainLooper()).idle();
        filter.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void chosenPlaceAndSectorAreShownOnTheExplorePage() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExploreFragment fragment = ExploreFragmentTest.openExplorePage(host);
        shadowOf(host).clickMenuItem(R.id.action_filter);
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        // Opening with the explore page's own request intent starts the filter from what the page
        // passed, so the city is already chosen.
        FilterExploreActivity filter = open(request);

        assertEquals("İstanbul", filter.cityPicker.getValue());
        choose(filter.districtPicker, 2);
        assertEquals("Beşiktaş", filter.districtPicker.getValue());
        tapSector(filter, 3);
        assertEquals("Kafe", filter.sectorList.get(3).getSectorName());
        // The filter button finishes the screen, and its result intent is handed back to the
        // explore page below.
        filter.filterTextView.performClick();

        assertTrue(filter.isFinishing());
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        StubBackend.await(() -> fragment.page > 0);
        // The Beşiktaş and Kafe filter yields two merchants, in this order, with one marker each.
        assertEquals(2, fragment.recyclerView.getAdapter().getItemCount());
        assertEquals("Kanyon Kahve", fragment.merchants.get(0).getSignboardName());
        assertEquals("Bebek Kahve", fragment.merchants.get(1).getSignboardName());
        assertEquals(2, fragment.markers.size());
    }

    @Test
    public void placesNarrowDownAndStartOverWithANewCity() {
        FilterExploreActivity filter = open(new Intent());
        // The neighbourhood picker stays disabled until a district is chosen.
        assertFalse(filter.neighborhoodPicker.container.isEnabled());

        choose(filter.districtPicker, 1);
        // Choosing a district loads its neighbourhoods from the backend; the picker is only
        // enabled after they arrive.
        StubBackend.await(() -> filter.neighborhoodPicker.container.isEnabled());
        choose(filter.neighborhoodPicker, 2);
        assertEquals("Caferağa", filter.neighborhoodPicker.getValue());
        // After a neighbourhood is chosen, the mall list narrows to two.
        StubBackend.await(() -> filter.shoppingMallList.size() == 2);
        choose(filter.shoppingMallPicker, 1);
        assertEquals(1, filter.shoppingMallId);

        // a new city drops the district, neighbourhood and mall chosen in the old one
        choose(filter.cityPicker, 1);
        // Picking row 1 of the city list sets cityId 6. The district, neighbourhood and mall ids
        // all drop back to 0, the mall picker shows the "all" text, and neighbourhoods are
        // disabled again.
        assertEquals(6, filter.cityId);
        assertEquals(0, filter.districtId + filter.neighborhoodId + filter.shoppingMallId);
        assertEquals(filter.getString(R.string.all), filter.shoppingMallPicker.getValue());
        assertFalse(filter.neighborhoodPicker.container.isEnabled());
        // The new city's districts reload, three of them.
        StubBackend.await(() -> filter.districtList.size() == 3);
    }

    @Test
    public void allSectorsBoxFollowsTheSectorsTapped() {
        FilterExploreActivity filter = open(new Intent());
        int sectors = filter.sectorList.size();

        // The all-sectors box marks every sector as selected.
        filter.checkbox.performClick();
        for (int i = 0; i < sectors; i++) {
            assertTrue(filter.sectorList.get(i).isSelected());
        }
        // one sector off: the box clears but the others stay chosen
        tapSector(filter, 0);
        assertFalse(filter.checkbox.isChecked());
        assertTrue(filter.sectorList.get(1).isSelected());
        // back on: the box ticks again
        tapSector(filter, 0);
        assertTrue(filter.checkbox.isChecked());
    }

    @Test
    public void withoutSectorsTheFilterClearsAndReturnsThePlace() {
        // With the server stopped before the activity is built, no lists or sectors ever load.
        // Clear, both sort options and filter must still work on defaults alone.
        backend.server.stop();
        FilterExploreActivity filter = Robolectric.buildActivity(FilterExploreActivity.class).setup().get();
        filter.clearTextView.performClick();
        filter.accordingToNameTextView.performClick();
        filter.accordingToLocationTextView.performClick();
        filter.filterTextView.performClick();

        assertTrue(filter.isFinishing());
        // The result still carries cityId 34 and an empty, non-null sectorIds list.
        assertEquals(34, shadowOf(filter).getResultIntent().getIntExtra("cityId", 0));
        assertTrue(shadowOf(filter).getResultIntent().getStringArrayListExtra("sectorIds").isEmpty());
    }
}
