package com.Quarelia.MetropolCard.ui.explore;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.ui.custom.map.CustomMapFragment;

import e.b.a;

public class ExploreFragment_ViewBinding implements Unbinder {

    public ExploreFragment_ViewBinding(ExploreFragment target, View view) {
        target.linearLayout = a.a(view, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.linearLayoutMap = a.a(view, R.id.linearLayoutMap, "field 'linearLayoutMap'", LinearLayout.class);
        target.recyclerView = a.a(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.textView = a.a(view, R.id.textView, "field 'textView'", TextView.class);
        target.customMapFragment = a.a(view, R.id.map, "field 'customMapFragment'", CustomMapFragment.class);
    }
}
