package com.Quarelia.MetropolCard.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import e.b.a;

public class NotificationsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public NotificationsAdapter$ViewHolder_ViewBinding(NotificationsAdapter.ViewHolder holder, View view) {
        holder.linearLayout = a.a(view, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        holder.titleTextView = a.a(view, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        holder.descriptionTextView = a.a(view, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
        holder.dateTextView = a.a(view, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    }
}
