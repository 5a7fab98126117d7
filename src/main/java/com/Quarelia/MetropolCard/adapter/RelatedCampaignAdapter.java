/*
 * Shows related campaign announcements as rows. Each row loads the announcement image with Picasso
 * at a size derived from the screen width and shows the image title. A tap casts clickListener to
 * CampaignDetailActivity and opens a new CampaignDetailActivity for the tapped position. The
 * announcement id comes from that activity's relatedAnnouncements list, not this adapter's list,
 * so both must hold the same items in the same order.
 */
package com.Quarelia.MetropolCard.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.Announcements;
import com.Quarelia.MetropolCard.ui.campaign.CampaignDetailActivity;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class RelatedCampaignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // data
    public List<Announcements> announcements;
    public Context context;
    public LayoutInflater inflater;
    /**
     * When set, this must be a CampaignDetailActivity because onClick casts it. When null, taps
     * are ignored.
     */
    public RelatedCampaignClickListener clickListener;

    // constructor
    public RelatedCampaignAdapter(Context context, List<Announcements> announcements) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.announcements = announcements;
    }

    @Override
    public int getItemCount() {
        if (announcements == null) {
            return 0;
        }
        return announcements.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // image is a third of the screen width, with a 3:2 aspect ratio
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point p = new Point();
        display.getSize(p);
        int width = (p.x / 3);
        // For example, a 1080-pixel-wide screen gives width 1080 / 3 = 360 and height 720 / 3 =
        // 240. Integer division truncates any remainder.
        int height = (width * 2) / 3;

        // getImage() and its path must be non-null, since Uri.parse throws on null. The path may
        // be any URI Picasso can load.
        Uri imagePath = Uri.parse(announcements.get(position).getImage().getImagePath());
        RequestCreator request = Picasso.get().load(imagePath);
        // Without centerCrop or centerInside, Picasso scales to exactly width by height, so images
        // that are not 3:2 are stretched.
        request.resize(width, height);
        // The null callback means load success or failure is not reported back.
        request.into(viewHolder.imageView, null);

        viewHolder.textView.setText(announcements.get(position).getImage().getImageTitle());
    }

    // row new inflation
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_related_campaign, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Declares no methods; it only types the object that onClick later casts to
     * CampaignDetailActivity.
     */
    public interface RelatedCampaignClickListener {

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.linearLayout)
        public LinearLayout linearLayout;
        @BindView(R.id.imageView)
        public ImageView imageView;
        @BindView(R.id.textView)
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            linearLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                int position = getAdapterPosition();
                CampaignDetailActivity campaignDetailActivity = (CampaignDetailActivity) clickListener;
                Intent campaignViewIntent = new Intent(campaignDetailActivity.getApplicationContext(), CampaignDetailActivity.class);
                // The id goes under the extra key "announcement", so the receiving
                // CampaignDetailActivity must read it under that same key.
                campaignViewIntent.putExtra("announcement", campaignDetailActivity.relatedAnnouncements.get(position).getAnnouncementId());
                campaignDetailActivity.startActivity(campaignViewIntent);
            }
        }
    }
}
