/*
 * Robolectric tests for the contact screen, which lists centres, centres a map on the company and
 * calls a centre when its phone is tapped. Robolectric does not clear Activity's
 * pending-permission flag, so answer() clears it and then delivers the result by hand, as the
 * system would. The tests then follow the CALL_PHONE path: ask on the first tap, call once
 * granted, do not re-ask after a denial until the next tap, and call at once when the permission
 * is already held.
 */
package com.Quarelia.MetropolCard.ui.other;

import static com.Quarelia.MetropolCard.ui.other.OtherMenuTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.StubBackend;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    @Rule
    public StubBackend backend = new StubBackend();

    /**
     * The same one-element array serves as the permission the screen asks for and the permissions
     * reported in each answer.
     */
    private static final String[] CALL = {Manifest.permission.CALL_PHONE};

    private static ContactUsActivity open() {
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        // The centre list arrives from the server, so the adapter exists only after the response.
        StubBackend.await(() -> contact.recyclerView.getAdapter() != null);
        return contact;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Hands the permission dialog's answer to the screen, as the system does once it closes. */
    private static void answer(ContactUsActivity contact, int result) {
        // While this flag is set, Activity treats a new request as overlapping and does not show
        // it. Clearing it lets a later tap ask again.
        ReflectionHelpers.setField(Activity.class, contact, "mHasCurrentPermissionsRequest", false);
        contact.onRequestPermissionsResult(1, CALL, new int[]{result});
    }

    @Test
    public void centresAreListedAndTheCompanyShownOnTheMapAndATapCallsACentre() {
        ContactUsActivity contact = open();
        // The camera target and zoom are read from the fragment's map delegate, and the zoom is
        // compared exactly with a delta of 0.
        assertEquals(new LatLng(41.0241533, 29.039353), contact.customMapFragment.mapDelegate.getCameraPosition().target);
        assertEquals(15f, contact.customMapFragment.mapDelegate.getCameraPosition().zoom, 0f);
        assertEquals(3, contact.recyclerView.getAdapter().getItemCount());
        View first = row(contact.recyclerView, 0);
        assertEquals("Genel Müdürlük", text(first, R.id.nameTextView));
        assertEquals("Adres: Kısıklı Cad. No:4 Altunizade Üsküdar / İstanbul", text(first, R.id.addressTextView));
        assertEquals("İzmir Bölge Müdürlüğü", text(row(contact.recyclerView, 2), R.id.nameTextView));

        first.findViewById(R.id.phoneTextView).performClick();
        // The first tap only asks for CALL_PHONE; no call starts before an answer.
        assertEquals(CALL[0], shadowOf(contact).getLastRequestedPermission().requestedPermissions[0]);
        // The grant is recorded on the application before the answer is delivered, so the screen's
        // own permission check passes when it places the call.
        shadowOf(contact.getApplication()).grantPermissions(CALL);
        answer(contact, PackageManager.PERMISSION_GRANTED);
        Intent call = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call intent carries the tapped centre's number as a tel: URI.
        assertEquals("tel:02165550000", call.getDataString());
    }

    @Test
    public void aDeniedCallIsNotAskedAgainUntilTheNextTapAndAGrantedOneCallsAtOnce() {
        ContactUsActivity contact = open();
        row(contact.recyclerView, 1).findViewById(R.id.phoneTextView).performClick();
        Object firstRequest = shadowOf(contact).getLastRequestedPermission();
        answer(contact, PackageManager.PERMISSION_DENIED);
        // The same request object after the denial shows the screen did not ask again on its own.
        assertSame(firstRequest, shadowOf(contact).getLastRequestedPermission());
        row(contact.recyclerView, 1).findViewById(R.id.phoneTextView).performClick();
        assertNotSame(firstRequest, shadowOf(contact).getLastRequestedPermission());
        // A new request object appears, and Robolectric records it as a started activity with the
        // REQUEST_PERMISSIONS action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(contact).getNextStartedActivity().getAction());

        shadowOf(contact.getApplication()).grantPermissions(CALL);
        row(contact.recyclerView, 1).findViewById(R.id.phoneTextView).performClick();
        // With the permission already held, the tap starts the call at once with no request in
        // between.
        assertEquals("tel:03125551020", shadowOf(contact).getNextStartedActivity().getDataString());
    }
}
