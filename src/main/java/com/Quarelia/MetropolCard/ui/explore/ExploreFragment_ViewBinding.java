/*
 * Binds ExploreFragment's five view fields by looking each one up by id in the inflated view.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, so the layout must
 * contain all five ids.
 */
package com.Quarelia.MetropolCard.ui.explore;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.ui.custom.map.CustomMapFragment;

import butterknife.internal.Utils;

public class ExploreFragment_ViewBinding implements Unbinder {

    public ExploreFragment_ViewBinding(ExploreFragment target, View view) {
        target.linearLayout = Utils.findRequiredViewAsType(view, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.linearLayoutMap = Utils.findRequiredViewAsType(view, R.id.linearLayoutMap, "field 'linearLayoutMap'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.textView = Utils.findRequiredViewAsType(view, R.id.textView, "field 'textView'", TextView.class);
        target.customMapFragment = Utils.findRequiredViewAsType(view, R.id.map, "field 'customMapFragment'", CustomMapFragment.class);
    }

    /**
     * Does nothing, so the fragment's view fields keep their references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
