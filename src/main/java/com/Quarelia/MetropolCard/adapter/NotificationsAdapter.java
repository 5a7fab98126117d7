/*
 * Shows notifications in a RecyclerView, one row per item, with title, message and a reformatted
 * date. onCreateViewHolder inflates the row layout, and each ViewHolder binds its views through
 * ButterKnife and registers itself for container clicks. onBindViewHolder fills the views from the
 * list entry at the given position. Callers assign the click listener, which uses OtherAdapter's
 * listener interface and receives the tapped view and adapter position.
 */
package com.Quarelia.MetropolCard.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.Notifications;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // data
    public List<Notifications> notifications;
    public LayoutInflater inflater;
    /**
     * Stays null until a caller assigns it; while null, row taps do nothing.
     */
    public OtherAdapter.OtherClickListener clickListener;

    // constructor
    public NotificationsAdapter(Context context, List<Notifications> notifications) {
        this.inflater = LayoutInflater.from(context);
        this.notifications = notifications;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (notifications == null) {
            return 0;
        }
        return notifications.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.titleTextView.setText(notifications.get(position).getTitle());
        // The raw date string is shown first and stays on screen if parsing below fails, because
        // the catch only logs.
        viewHolder.dateTextView.setText(notifications.get(position).getDate());
        // The pattern expects a date and time with milliseconds and a numeric zone offset such as
        // +0300. Locale.ENGLISH keeps parsing independent of the device language.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
        try {
            Date newDate = sf.parse(notifications.get(position).getDate());
            // Output is day/month and 24-hour time in the device's default time zone. The year and
            // seconds are dropped.
            String dateText = DateFormat.format("dd/MM HH:mm", newDate).toString();
            viewHolder.dateTextView.setText(dateText);
        } catch (ParseException e) {
            Log.v("Exception", e.getLocalizedMessage());
        }
        viewHolder.descriptionTextView.setText(notifications.get(position).getMessage());
    }

    // row new inflation
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_notifications, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.linearLayout)
        public LinearLayout linearLayout;
        @BindView(R.id.titleTextView)
        public TextView titleTextView;
        @BindView(R.id.descriptionTextView)
        public TextView descriptionTextView;
        @BindView(R.id.dateTextView)
        public TextView dateTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Only the container gets the listener, so the whole row is the tap target.
            linearLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
                // removed or an update is pending, and the listener receives that value unchanged.
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
