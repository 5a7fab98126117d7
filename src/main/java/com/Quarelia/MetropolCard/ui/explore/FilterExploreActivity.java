/*
 * Lets the user build an explore filter either by location (city, district, neighborhood, shopping
 * mall and sectors) or by merchant name, and hands it back to the calling activity as result
 * extras. onCreate binds the views, fills the pickers from the view model and from API calls, and
 * passes this activity to listener and observer classes for city, district, neighborhood, mall,
 * checkbox and sector events. The current location choice lives in the id fields and in the
 * selected flags of sectorList. The filter button packs the active mode into an Intent and
 * finishes. The clear button resets only the active mode.
 */
package com.Quarelia.MetropolCard.ui.explore;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.adapter.FilterExploreAdapter;
import com.Quarelia.MetropolCard.model.BaseRequest;
import com.Quarelia.MetropolCard.model.CityList;
import com.Quarelia.MetropolCard.model.District;
import com.Quarelia.MetropolCard.model.DistrictList;
import com.Quarelia.MetropolCard.model.GetDistrictBody;
import com.Quarelia.MetropolCard.model.GetShoppingMallsBody;
import com.Quarelia.MetropolCard.model.NeighborhoodList;
import com.Quarelia.MetropolCard.model.SectorList;
import com.Quarelia.MetropolCard.model.ShoppingMall;
import com.Quarelia.MetropolCard.model.ShoppingMallList;
import com.Quarelia.MetropolCard.ui.custom.Picker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;
import card.app.core.ui.decoration.SpacingItemDecoration;
import card.app.core.ui.explore.AllSectorsCheckedChangeListener;
import card.app.core.ui.explore.CityListObserver;
import card.app.core.ui.explore.CityRowSelectedListener;
import card.app.core.ui.explore.DistrictRowSelectedListener;
import card.app.core.ui.explore.NeighborhoodRowSelectedListener;
import card.app.core.ui.explore.SectorListObserver;
import card.app.core.ui.explore.ShoppingMallRowSelectedListener;
import com.Quarelia.MetropolCard.viewmodel.CardViewModel;
import card.app.core.viewmodel.SectorListCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class FilterExploreActivity
        extends AppCompatActivity
        implements
        FilterExploreAdapter.FilterExploreListener, View.OnClickListener {

    /**
     * Created in onCreate and used by loadDistricts and loadShoppingMalls; the sector request goes
     * through viewModel.apiService instead.
     */
    public ApiService apiService;
    public CardViewModel viewModel;

    /**
     * selectAllSectors calls notifyDataSetChanged on this, so it must be set before that method
     * runs with sectors loaded.
     */
    public FilterExploreAdapter adapter;

    /**
     * After loading, row 0 of shoppingMallList and districtList is an inserted "all" entry, so
     * picker row i maps straight to list index i.
     */
    public List<ShoppingMallList> shoppingMallList;
    public List<DistrictList> districtList;
    public List<CityList> cityList;
    public List<NeighborhoodList> neighborhoodList;
    public List<SectorList> sectorList;

    @BindView(R.id.accordingToLocationTextView)
    public TextView accordingToLocationTextView;
    @BindView(R.id.accordingToNameTextView)
    public TextView accordingToNameTextView;

    @BindView(R.id.locationLinearLayout)
    public LinearLayout locationLinearLayout;
    @BindView(R.id.nameLinearLayout)
    public LinearLayout nameLinearLayout;

    @BindView(R.id.cityPicker)
    public Picker cityPicker;
    @BindView(R.id.districtPicker)
    public Picker districtPicker;
    @BindView(R.id.neighborhoodPicker)
    public Picker neighborhoodPicker;
    @BindView(R.id.shoppingMallPicker)
    public Picker shoppingMallPicker;

    @BindView(R.id.checkbox)
    public CheckBox checkbox;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.filterTextView)
    public TextView filterTextView;
    @BindView(R.id.clearTextView)
    public TextView clearTextView;

    /**
     * The id fields are what the filter button sends; 0 for district, neighborhood or mall matches
     * picker row 0 ("all"). cityId starts at 34, and clearFilters restores that value.
     */
    public int cityId = 34;
    public int districtId = 0;
    public int neighborhoodId = 0;
    public int shoppingMallId = 0;

    @BindView(R.id.searchEditText)
    public EditText searchEditText;

    /**
     * True shows the location panel; it decides what the filter button returns and what the clear
     * button resets.
     */
    public boolean isLocationFilter = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_explore);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Must follow setContentView, because the bound views only exist once the layout is
        // inflated; every @BindView field is null before this.
        ButterKnife.bind(this, getWindow().getDecorView());

        apiService = ApiClient.getClient().create(ApiService.class);

        // Every picker starts out showing "all", matching the zero ids.
        cityPicker.setTitle(getString(R.string.city));
        cityPicker.setValue(getString(R.string.all));
        districtPicker.setTitle(getString(R.string.district));
        districtPicker.setValue(getString(R.string.all));
        neighborhoodPicker.setTitle(getString(R.string.neighborhood));
        neighborhoodPicker.setValue(getString(R.string.all));
        shoppingMallPicker.setTitle(getString(R.string.shoppingMalls));
        shoppingMallPicker.setValue(getString(R.string.all));

        // The view model is scoped to this activity, so its sectors LiveData outlives a
        // configuration change.
        viewModel = ViewModelProviders.of(this).get(CardViewModel.class);

        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpacingItemDecoration(20));

        // Cities come from the view model, while districts and malls are requested directly below
        // using the current cityId and zero ids.
        viewModel.getCities().observe(this, new CityListObserver(this));

        loadDistricts();
        loadShoppingMalls();

        // sectors are requested only once per view model
        if (viewModel.sectors == null) {
            viewModel.sectors = new MutableLiveData<>();
            viewModel.apiService.getSectors(new BaseRequest()).enqueue(new SectorListCallback(viewModel));
        }
        // LiveData hands its latest value to a new observer, so a recreated activity gets already
        // loaded sectors without a second request.
        viewModel.sectors.observe(this, new SectorListObserver(this));

        // Starts disabled; resetDistrict disables it again.
        neighborhoodPicker.setEnabled(false);

        cityPicker.setOnRowSelectedListener(new CityRowSelectedListener(this));

        districtPicker.setOnRowSelectedListener(new DistrictRowSelectedListener(this));

        neighborhoodPicker.setOnRowSelectedListener(new NeighborhoodRowSelectedListener(this));

        shoppingMallPicker.setOnRowSelectedListener(new ShoppingMallRowSelectedListener(this));

        checkbox.setOnCheckedChangeListener(new AllSectorsCheckedChangeListener(this));

        accordingToLocationTextView.setOnClickListener(this);
        accordingToNameTextView.setOnClickListener(this);
        filterTextView.setOnClickListener(this);
        clearTextView.setOnClickListener(this);
    }

    public void loadDistricts() {
        // The request body takes cityId as it is at call time, so callers change cityId before
        // calling.
        apiService.getDistricts(new GetDistrictBody(cityId)).enqueue(new Callback<District>() {
            @Override
            public void onResponse(Call<District> call, Response<District> response) {
                if (response.isSuccessful()) {
                    if (null != response.body()) {
                        districtList = response.body().getDistrictsList();
                        // This adds the "all" entry to the list taken from the response body. For
                        // example, 3 districts give 4 picker rows, with row 0 being "all".
                        districtList.add(0,
                                new DistrictList(getString(R.string.all)));
                        String[] districts = new String[districtList.size()];
                        for (int i = 0; i < districtList.size(); i++) {
                            districts[i] = districtList.get(i).getDistrictName();
                        }
                        districtPicker.setValues(districts);
                    }
                }
            }

            @Override
            public void onFailure(Call<District> call, Throwable t) {}
        });
    }

    public void loadShoppingMalls() {
        // Resets the mall row and shoppingMallId to 0 before a new list arrives. It does not read
        // shoppingMallList for row 0, so it also works on the first call, before that list exists.
        selectShoppingMallRow(0);
        apiService.getShoppingMalls(new GetShoppingMallsBody(cityId, districtId, neighborhoodId)).enqueue(new Callback<ShoppingMall>() {
            @Override
            public void onResponse(Call<ShoppingMall> call, Response<ShoppingMall> response) {
                if (response.isSuccessful()) {
                    if (null != response.body()) {
                        shoppingMallList = response.body().getShoppingMallList();
                        shoppingMallList.add(0,
                                new ShoppingMallList(getString(R.string.all)));
                        // Titles are copied in list order, so picker row i matches
                        // shoppingMallList index i.
                        String[] shoppingMalls = new String[shoppingMallList.size()];
                        for (int i = 0; i < shoppingMallList.size(); i++) {
                            shoppingMalls[i] = shoppingMallList.get(i).getTitle();
                        }
                        shoppingMallPicker.setValues(shoppingMalls);
                    }
                }
            }

            @Override
            public void onFailure(Call<ShoppingMall> call, Throwable t) {}
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.accordingToLocationTextView:
                isLocationFilter = true;

                // hide the soft keyboard
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                View currentFocus = getCurrentFocus();
                inputMethodManager.hideSoftInputFromWindow((currentFocus == null ? new View(this) : currentFocus)
                        .getWindowToken(), 0);

                // Moving to location mode drops the name query, while moving to name mode (below)
                // clears the location filters; each mode discards the other's input.
                searchEditText.setText(null);

                updateSearchModeViews();
                break;

            case R.id.accordingToNameTextView:
                isLocationFilter = false;

                clearFilters();

                updateSearchModeViews();
                break;

            case R.id.filterTextView:
                // Name mode returns only the two flags and the text, which may be empty.
                if (!isLocationFilter) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("isFiltered", true);
                    returnIntent.putExtra("isLocationFilter", isLocationFilter);
                    returnIntent.putExtra("merchantName", searchEditText.getText().toString());
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else {
                    ArrayList<String> sectorIds = new ArrayList<>();
                    // Only selected sectors are sent. The list is empty when none are selected or
                    // the sectors have not loaded.
                    if (sectorList != null) {
                        for (SectorList sector : sectorList) {
                            if (sector.isSelected()) {
                                sectorIds.add(sector.getSectorId());
                            }
                        }
                    }

                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("isFiltered", true);
                    returnIntent.putExtra("isLocationFilter", isLocationFilter);

                    // With no district picked, this sends cityId 34, districtId 0, neighborhoodId
                    // 0 and shoppingMallId 0.
                    returnIntent.putExtra("cityId", cityId);
                    returnIntent.putExtra("districtId", districtId);
                    returnIntent.putExtra("neighborhoodId", neighborhoodId);
                    returnIntent.putExtra("shoppingMallId", shoppingMallId);

                    returnIntent.putStringArrayListExtra("sectorIds", sectorIds);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
                break;

            case R.id.clearTextView:
                // Only the active mode is reset.
                if (isLocationFilter) {
                    clearFilters();
                } else {
                    searchEditText.setText(null);
                }
                break;
        }
    }

    public void updateSearchModeViews() {
        // Exactly one of the two panels is visible at a time.
        locationLinearLayout.setVisibility(isLocationFilter ? View.VISIBLE : View.GONE);
        nameLinearLayout.setVisibility(isLocationFilter ? View.GONE : View.VISIBLE);
    }

    /**
     * Zeroes districtId and neighborhoodId. selectShoppingMallRow(0) also zeroes shoppingMallId,
     * while cityId is left unchanged.
     */
    public void resetDistrict() {
        districtId = 0;
        neighborhoodId = 0;
        districtPicker.setSelectedRow(0);
        districtPicker.setValue(getString(R.string.all));
        selectNeighborhoodRow(0);
        selectShoppingMallRow(0);
        neighborhoodPicker.setEnabled(false);
    }

    public void clearFilters() {
        // The default city is restored first, so the district and mall reloads below request it.
        cityId = 34;
        resetDistrict();

        viewModel.getCities().observe(this, new CityListObserver(this));

        loadDistricts();

        loadShoppingMalls();

        // Unchecks the box and then clears the sectors through selectAllSectors(false).
        checkbox.setChecked(false);
        selectAllSectors(false);
    }

    /**
     * Only the picker changes here; neighborhoodId is not updated. Row 0 shows "all" without
     * reading neighborhoodList. Any other row indexes that list, so it must be loaded and the row
     * must be smaller than its size.
     */
    public void selectNeighborhoodRow(int row) {
        neighborhoodPicker.setSelectedRow(row);
        if (row == 0)
            neighborhoodPicker.setValue(getString(R.string.all));
        else
            neighborhoodPicker.setValue(neighborhoodList.get(row).getNeighborhoodName());
    }

    public void selectShoppingMallRow(int row) {
        // The mall id goes with the row shown, so a reset to "all" also drops the chosen mall.
        shoppingMallId = row == 0 ? 0 : shoppingMallList.get(row).getId();
        shoppingMallPicker.setSelectedRow(row);
        if (row == 0)
            shoppingMallPicker.setValue(getString(R.string.all));
        else
            shoppingMallPicker.setValue(shoppingMallList.get(row).getTitle());
    }

    /**
     * With isAll true, every sector is selected. With isAll false, selections are kept when
     * exactly all but one are selected; for example, 9 of 10 stay selected. Otherwise every sector
     * is cleared. Nothing happens before the sectors have loaded.
     */
    public void selectAllSectors(boolean isAll) {
        if (sectorList == null) {
            return;
        }

        // Counts the current selections to decide whether to keep them.
        int selectedCount = 0;
        for (SectorList sector : sectorList) {
            if (sector.isSelected()) {
                selectedCount++;
            }
        }

        if (selectedCount != sectorList.size() - 1 || isAll) {
            for (SectorList sector : sectorList) {
                sector.setSelected(isAll);
            }
            // The adapter is refreshed only when the flags were rewritten.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the home-as-up arrow enabled in onCreate, triggers back
        // navigation.
        getOnBackPressedDispatcher().onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
