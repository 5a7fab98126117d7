package com.Quarelia.MetropolCard.ui.explore;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.ui.custom.Picker;

import e.b.a;

public class FilterExploreActivity_ViewBinding implements Unbinder {
    public FilterExploreActivity_ViewBinding(FilterExploreActivity filterExploreActivity, View view) {
        // Each call passes the view id, the field description used in binding messages, and the
        // expected view class.
        filterExploreActivity.accordingToLocationTextView = a.a(view, R.id.accordingToLocationTextView, "field 'accordingToLocationTextView'", TextView.class);
        filterExploreActivity.accordingToNameTextView = a.a(view, R.id.accordingToNameTextView, "field 'accordingToNameTextView'", TextView.class);
        filterExploreActivity.locationLinearLayout = a.a(view, R.id.locationLinearLayout, "field 'locationLinearLayout'", LinearLayout.class);
        filterExploreActivity.nameLinearLayout = a.a(view, R.id.nameLinearLayout, "field 'nameLinearLayout'", LinearLayout.class);
        filterExploreActivity.cityPicker = a.a(view, R.id.cityPicker, "field 'cityPicker'", Picker.class);
        filterExploreActivity.districtPicker = a.a(view, R.id.districtPicker, "field 'districtPicker'", Picker.class);
        filterExploreActivity.neighborhoodPicker = a.a(view, R.id.neighborhoodPicker, "field 'neighborhoodPicker'", Picker.class);
        filterExploreActivity.shoppingMallPicker = a.a(view, R.id.shoppingMallPicker, "field 'shoppingMallPicker'", Picker.class);
        filterExploreActivity.checkbox = a.a(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        filterExploreActivity.recyclerView = a.a(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        filterExploreActivity.filterTextView = a.a(view, R.id.filterTextView, "field 'filterTextView'", TextView.class);
        filterExploreActivity.clearTextView = a.a(view, R.id.clearTextView, "field 'clearTextView'", TextView.class);
        filterExploreActivity.searchEditText = a.a(view, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    }
}
