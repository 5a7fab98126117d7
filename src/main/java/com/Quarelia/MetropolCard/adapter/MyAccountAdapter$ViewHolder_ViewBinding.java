/*
 * Sets the row container, icon and label fields of a MyAccountAdapter.ViewHolder from the inflated
 * row. Each is found by a required id lookup and cast to its declared widget type. All binding
 * happens in the constructor, and unbind clears nothing.
 */
package com.Quarelia.MetropolCard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import butterknife.internal.Utils;

public class MyAccountAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MyAccountAdapter$ViewHolder_ViewBinding(MyAccountAdapter.ViewHolder viewHolder, View view) {
        viewHolder.linearLayout = Utils.findRequiredViewAsType(view, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        viewHolder.imageView = Utils.findRequiredViewAsType(view, R.id.imageView, "field 'imageView'", ImageView.class);
        viewHolder.textView = Utils.findRequiredViewAsType(view, R.id.textView, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
