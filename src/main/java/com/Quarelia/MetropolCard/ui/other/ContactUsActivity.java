/*
 * Shows a list of service centers and a map with one fixed marker, and dials a center's phone
 * number when its row is tapped. onCreate wires the map callback and sets up the list. Through the
 * CardViewModel's LiveData it fetches centers once per view model and rebuilds the adapter each
 * time data arrives. A row tap stores the number in phoneNumber, then callPhoneNumber either dials
 * or asks for the call permission. onRequestPermissionsResult finishes the call with that same
 * stored number.
 */
package com.Quarelia.MetropolCard.ui.other;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.adapter.ContactUsAdapter;
import com.Quarelia.MetropolCard.adapter.OtherAdapter;
import com.Quarelia.MetropolCard.model.BaseRequest;
import com.Quarelia.MetropolCard.model.CenterRegions;
import com.Quarelia.MetropolCard.ui.custom.map.CustomMapFragment;
import com.google.android.gms.maps.model.LatLng;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.Quarelia.MetropolCard.util.AppConfig;
import com.Quarelia.MetropolCard.ui.custom.map.MapDelegate;
import com.Quarelia.MetropolCard.viewmodel.CardViewModel;
import app.core.shared.viewmodel.CenterRegionsCallback;

import java.util.List;

public class ContactUsActivity extends AppCompatActivity implements OtherAdapter.OtherClickListener, MapDelegate.OnMapReadyListener {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.map)
    public CustomMapFragment customMapFragment;

    /**
     * Number of the last tapped center; it is read again after the permission dialog, so it must
     * stay set until onRequestPermissionsResult has run.
     */
    public String phoneNumber;
    /**
     * Latest list delivered by the view model; adapter positions index into it, and it is null
     * until the first delivery, when no adapter and so no tappable rows exist yet.
     */
    public List<CenterRegions> centerRegions;


    @Override
    public void onItemClick(View view, int position) {
        // The adapter was built on this same list, so position maps straight to the tapped center.
        phoneNumber = centerRegions.get(position).getPhoneNumber();

        callPhoneNumber();
    }

    @Override
    public void onMapReady(MapDelegate mapDelegate) {
        // The marker, the camera move and the 15f zoom all use this one fixed coordinate; the
        // center list does not affect the map.
        LatLng latLng = new LatLng(41.0241533, 29.039353);

        mapDelegate.addMarker(
                AppConfig.getInstance().getMapIcon(getApplicationContext(), "metropol"), latLng,
                getString(R.string.metropol_company)
        );
        mapDelegate.moveCamera(latLng);
        mapDelegate.setZoom(15f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.contact_us);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ButterKnife.bind(this, getWindow().getDecorView());

        // Must come after ButterKnife.bind, since customMapFragment is null until the binding
        // assigns it.
        customMapFragment.mapDelegate.setOnMapReadyListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        CardViewModel cardViewModel = ViewModelProviders.of(this).get(CardViewModel.class);
        // Load the centers only once per view model
        if (cardViewModel.centerRegions == null) {
            cardViewModel.centerRegions = new MutableLiveData<>();
            cardViewModel.apiService.getCenterRegions(new BaseRequest()).enqueue(new CenterRegionsCallback(cardViewModel));
        }
        // With the activity as owner, the view model and its LiveData survive a rotation, so the
        // cached list is delivered again and the adapter is rebuilt without a new request.
        cardViewModel.centerRegions.observe(this, centerRegions -> {
            this.centerRegions = centerRegions;

            ContactUsAdapter contactUsAdapter = new ContactUsAdapter(getApplicationContext(), centerRegions);
            // Each delivery creates a fresh adapter, so the click listener has to be set on every
            // one.
            contactUsAdapter.listener = ContactUsActivity.this;
            recyclerView.setAdapter(contactUsAdapter);
        });
    }

    public final void callPhoneNumber() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            AppConfig.getInstance().callPhone(this, phoneNumber);
        } else {
            // Request code 1 is matched in onRequestPermissionsResult, where the stored
            // phoneNumber is dialed once the permission is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, not only the home arrow, goes back.
        getOnBackPressedDispatcher().onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // A denial or a cancelled request (empty result array) asks again only while the
                // system would show a rationale, so never once the user chose not to be asked; the
                // next tap on a number asks again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Checks again right before dialing so the call is made only when the
                    // permission is held at that moment.
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }

                    AppConfig.getInstance().callPhone(this, phoneNumber);
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                    callPhoneNumber();
                }
                break;
        }
    }
}
