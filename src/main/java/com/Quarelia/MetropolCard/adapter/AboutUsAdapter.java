/*
 * Shows a list of AboutList entries in a RecyclerView, one inflated row per entry with its title
 * and description. Each holder binds its views through ButterKnife when it is created, and
 * onBindViewHolder fills them from the entry at the row's position.
 */
package com.Quarelia.MetropolCard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.AboutList;

import java.util.List;

public class AboutUsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LayoutInflater inflater;
    public List<AboutList> items;

    public AboutUsAdapter(Context context, List<AboutList> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView draws no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the layout params on the row's root are applied.
        View view = inflater.inflate(R.layout.adapter_about_us, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.titleTextView.setText(items.get(position).getTitle());
        viewHolder.descriptionTextView.setText(items.get(position).getDescription());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleTextView)
        public TextView titleTextView;
        @BindView(R.id.descriptionTextView)
        public TextView descriptionTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
