/*
 * Shows sectors as selectable filter entries, each with its image and name, and a CardView that is
 * visible only for selected sectors. A tap flips the sector's selected flag in the hosting
 * FilterExploreActivity's sectorList, redraws through the activity's adapter and updates the
 * activity's select-all checkbox.
 */
package com.Quarelia.MetropolCard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.SectorList;
import com.Quarelia.MetropolCard.ui.explore.FilterExploreActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FilterExploreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Empty marker interface. Taps are ignored while it is null, and onClick casts it to
     * FilterExploreActivity, so any other implementation throws ClassCastException.
     */
    public FilterExploreListener listener;
    public List<SectorList> items;
    public LayoutInflater inflater;

    public FilterExploreAdapter(Context context, List<SectorList> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_filter_explore, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Picasso loads the sector's image path; the null callback leaves load failures
        // unreported.
        Picasso.get().load(items.get(position).getImagePath()).into(viewHolder.imageView, null);
        viewHolder.textView.setText(items.get(position).getSectorName());
        // GONE rather than INVISIBLE takes the card out of the layout for unselected sectors; both
        // branches are set because rows are recycled.
        if (items.get(position).isSelected())
            viewHolder.cardView.setVisibility(View.VISIBLE);
        else viewHolder.cardView.setVisibility(View.GONE);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.cardView)
        public CardView cardView;
        @BindView(R.id.linearLayout)
        public LinearLayout linearLayout;
        @BindView(R.id.imageView)
        public ImageView imageView;
        @BindView(R.id.textView)
        public TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            linearLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                int position = getAdapterPosition();
                // The listener is the hosting filter screen
                FilterExploreActivity activity = (FilterExploreActivity) listener;
                // The sector comes from the activity's sectorList, not from items, so the change
                // shows only if both lists hold the same SectorList objects in the same order.
                SectorList sector = activity.sectorList.get(position);
                boolean selected = sector.isSelected();
                sector.setSelected(!selected);
                // The full refresh rebinds every row, which is what makes the toggled card appear
                // or vanish.
                activity.adapter.notifyDataSetChanged();
                // Example: with 5 sectors and 4 selected, selecting the fifth gives a count of 5
                // and checks the box; tapping it again gives 4 and unchecks it.
                int selectedCount = 0;
                for (SectorList item : activity.sectorList) {
                    if (item.isSelected()) {
                        selectedCount++;
                    }
                }
                // Tick "select all" only when every sector is selected
                activity.checkbox.setChecked(selectedCount == activity.sectorList.size());
            }
        }
    }

    public interface FilterExploreListener {
    }
}
