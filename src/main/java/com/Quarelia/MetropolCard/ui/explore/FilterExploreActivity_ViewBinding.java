/*
 * Looks up each view by id in the given root and assigns it to the matching public field of
 * FilterExploreActivity. ButterKnife.bind(this, decorView) finds this class by the activity's
 * class name with _ViewBinding appended, then calls this constructor with the activity and the
 * decor view.
 */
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

import butterknife.internal.Utils;

public class FilterExploreActivity_ViewBinding implements Unbinder {
    /**
     * findRequiredViewAsType throws IllegalStateException, quoting the given field description,
     * when the id is missing from the layout or the view is not of the given type. So a layout
     * that lacks any of these ids fails while onCreate is binding.
     */
    public FilterExploreActivity_ViewBinding(FilterExploreActivity filterExploreActivity, View view) {
        filterExploreActivity.accordingToLocationTextView = Utils.findRequiredViewAsType(view, R.id.accordingToLocationTextView, "field 'accordingToLocationTextView'", TextView.class);
        filterExploreActivity.accordingToNameTextView = Utils.findRequiredViewAsType(view, R.id.accordingToNameTextView, "field 'accordingToNameTextView'", TextView.class);
        filterExploreActivity.locationLinearLayout = Utils.findRequiredViewAsType(view, R.id.locationLinearLayout, "field 'locationLinearLayout'", LinearLayout.class);
        filterExploreActivity.nameLinearLayout = Utils.findRequiredViewAsType(view, R.id.nameLinearLayout, "field 'nameLinearLayout'", LinearLayout.class);
        filterExploreActivity.cityPicker = Utils.findRequiredViewAsType(view, R.id.cityPicker, "field 'cityPicker'", Picker.class);
        filterExploreActivity.districtPicker = Utils.findRequiredViewAsType(view, R.id.districtPicker, "field 'districtPicker'", Picker.class);
        filterExploreActivity.neighborhoodPicker = Utils.findRequiredViewAsType(view, R.id.neighborhoodPicker, "field 'neighborhoodPicker'", Picker.class);
        filterExploreActivity.shoppingMallPicker = Utils.findRequiredViewAsType(view, R.id.shoppingMallPicker, "field 'shoppingMallPicker'", Picker.class);
        filterExploreActivity.checkbox = Utils.findRequiredViewAsType(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        filterExploreActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        filterExploreActivity.filterTextView = Utils.findRequiredViewAsType(view, R.id.filterTextView, "field 'filterTextView'", TextView.class);
        filterExploreActivity.clearTextView = Utils.findRequiredViewAsType(view, R.id.clearTextView, "field 'clearTextView'", TextView.class);
        filterExploreActivity.searchEditText = Utils.findRequiredViewAsType(view, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    }

    @Override
    public void unbind() {
    }
}
