/*
 * Shows a list of Announcements as RecyclerView rows and opens a campaign detail screen when a row
 * is tapped. onCreateViewHolder inflates adapter_home, and the ViewHolder binds its widgets
 * through ButterKnife. onBindViewHolder then loads the image with Picasso and fills the title,
 * short description and optional advantage badge. Taps go through the ViewHolder, which treats
 * listener as a HomeFragment. It reads the announcement id from that fragment's own announcements
 * list, not from this adapter's list, so the two lists must hold the same items in the same order.
 */
package com.Quarelia.MetropolCard.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.Announcements;
import com.Quarelia.MetropolCard.ui.campaign.CampaignDetailActivity;
import com.Quarelia.MetropolCard.ui.home.HomeFragment;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<Announcements> announcements;
    /**
     * Left null by the constructor, so row taps do nothing until a caller sets it. The click
     * handler casts it to HomeFragment, so it must be one.
     */
    public HomeClickListener listener;
    public HomeAdapter(Context context, List<Announcements> announcements) {
        this.inflater = LayoutInflater.from(context);
        this.announcements = announcements;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list instead of failing.
        if (announcements == null)
            return 0;
        return announcements.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Requires every announcement to have a non-null image with a path. The path string is
        // parsed into a Uri for Picasso.
        Uri uri = Uri.parse(announcements.get(position).getImage().getImagePath());
        RequestCreator request = Picasso.get().load(uri);
        // target size of the loaded image
        request.resize(184, 160);
        // Picasso loads the image asynchronously, resized to 184 by 160, straight into the icon
        // view; no callback is given.
        request.into(holder.iconImageView, null);
        holder.titleTextView.setText(announcements.get(position).getPageTitle());
        holder.subTitleTextView.setText(announcements.get(position).getShortDestripcition());
        // The badge appears only for non-null, non-empty advantage text. Every other case sets
        // GONE, so a recycled row never keeps a previous item's badge.
        if (announcements.get(position).getAdvantageText() != null && !announcements.get(position).getAdvantageText().isEmpty()) {
            holder.campaignFrameLayout.setVisibility(View.VISIBLE);
            holder.campaignTextView.setText(announcements.get(position).getAdvantageText());
        } else
            holder.campaignFrameLayout.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View view = this.inflater.inflate(R.layout.adapter_home, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.linearLayout)
        public LinearLayout linearLayout;
        @BindView(R.id.iconImageView)
        public ImageView iconImageView;
        @BindView(R.id.campaignFrameLayout)
        public FrameLayout campaignFrameLayout;
        @BindView(R.id.campaignTextView)
        public TextView campaignTextView;
        @BindView(R.id.titleTextView)
        public TextView titleTextView;
        @BindView(R.id.subTitleTextView)
        public TextView subTitleTextView;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Only the row's LinearLayout takes clicks, and this holder handles them itself.
            linearLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position is read at click time, so it reflects the row's current place in
                // the adapter, not the place it had when bound.
                int position = getAdapterPosition();
                HomeFragment fragment = (HomeFragment) listener;
                // getActivity is null while the fragment is detached; in that case the tap is
                // ignored.
                if (fragment.getActivity() != null) {
                    Intent intent = new Intent(fragment.getActivity(), CampaignDetailActivity.class);
                    // Only the announcement id is passed, under the extra key announcement.
                    intent.putExtra("announcement", fragment.announcements.get(position).getAnnouncementId());
                    fragment.startActivity(intent);
                }
            }
        }
    }


    /**
     * Has no methods. It only types the listener field, which the click handler casts to
     * HomeFragment.
     */
    public interface HomeClickListener {
    }
}
