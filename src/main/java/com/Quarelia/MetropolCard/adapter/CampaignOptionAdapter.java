/*
 * Lists CampaignOptionModel descriptions, one tappable row each. A tap reads the option at the
 * same position from the hosting CampaignOptionActivity's own campaignOptions list and opens
 * DepositMoneyActivity with it, so that list must match items in order. The listener field both
 * switches taps on and leads back to the activity.
 */
package com.Quarelia.MetropolCard.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.CampaignOptionModel;
import com.Quarelia.MetropolCard.ui.campaign.CampaignOptionActivity;
import com.Quarelia.MetropolCard.ui.myaccount.DepositMoneyActivity;

import java.util.List;

public class CampaignOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Empty marker interface. Taps do nothing until this is set, and onClick casts it to
     * CampaignOptionActivity, so any other implementation throws ClassCastException.
     */
    public CampaignOptionListener listener;
    public List<CampaignOptionModel> items;
    public LayoutInflater inflater;

    public CampaignOptionAdapter(Context context, List<CampaignOptionModel> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_campaign_options, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.textView.setText(items.get(position).getDescription());
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.linearLayout)
        public LinearLayout linearLayout;
        @BindView(R.id.textView)
        public TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the LinearLayout takes taps, so the tappable area is whatever that layout
            // covers.
            linearLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                int position = getAdapterPosition();
                // The listener is the hosting campaign option screen
                CampaignOptionActivity activity = (CampaignOptionActivity) listener;
                Intent intent = new Intent(activity.getApplicationContext(), DepositMoneyActivity.class);
                // The option goes in under the key campaignOptionModel, and the receiving screen
                // must read it with that same key.
                intent.putExtra("campaignOptionModel", activity.campaignOptions.get(position));
                activity.startActivity(intent);
            }
        }
    }

    public interface CampaignOptionListener {
    }
}
