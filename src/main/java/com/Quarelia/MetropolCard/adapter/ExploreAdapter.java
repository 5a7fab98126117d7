/*
 * Shows merchants in a RecyclerView. Each row gets a sector icon, an optional distance from the
 * user's location, the name, phone and address, and badges for online ordering and safe tourism.
 * Taps on four icon buttons are handled in the holder, which casts listener to ExploreFragment and
 * works on that fragment's own merchants and markers lists by adapter position, so those lists
 * must stay in the same order as merchants here. A tap can move the map camera, start a call, open
 * directions, or ask before opening the order URL.
 */
package com.Quarelia.MetropolCard.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.MerchantDetail;
import com.Quarelia.MetropolCard.ui.explore.ExploreFragment;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.picasso.Picasso;

import app.main.core.ui.explore.CancelOrderDialogListener;
import app.main.core.ui.explore.OpenOrderUrlListener;
import app.main.core.util.SectorIconHelper;

import java.util.List;

public class ExploreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Empty marker interface. onClick does nothing while it is null and casts it to
     * ExploreFragment otherwise, throwing ClassCastException for any other implementation.
     */
    public ExploreListener listener;
    public List<MerchantDetail> merchants;
    public LayoutInflater inflater;
    /**
     * The user's location used for distances; it may be null, and then onBindViewHolder skips the
     * distance line.
     */
    public Location location;

    public ExploreAdapter(Context context, List<MerchantDetail> merchants, Location location) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.merchants = merchants;
        this.location = location;
    }

    @Override
    public int getItemCount() {
        return merchants == null ? 0 : merchants.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_explore, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MerchantDetail merchant = merchants.get(position);
        // The sector value is turned into a string before SectorIconHelper maps it to a drawable
        // resource, which Picasso loads into the icon; the null callback leaves load failures
        // unreported.
        Picasso.get().load(SectorIconHelper.getInstance().getIconResId(String.valueOf(merchant.getSector())))
                .into(viewHolder.iconImageView, null);

        // This Location only carries the merchant's coordinates for distanceTo. Lat and lng are
        // strings, so a null or non-numeric value throws from Double.parseDouble and aborts the
        // bind.
        Location merchantLocation = new Location("");
        merchantLocation.setLatitude(Double.parseDouble(merchant.getLat()));
        merchantLocation.setLongitude(Double.parseDouble(merchant.getLng()));

        if (location != null) {
            // distanceTo returns metres as a float, which the distance_space_m string formats; a
            // merchant about 350.5 m away passes 350.5f. When location is null the distance view
            // is left as it was.
            float distance = location.distanceTo(merchantLocation);
            viewHolder.distanceTextView.setText(context.getString(R.string.distance_space_m, distance));
            viewHolder.distanceTextView.setVisibility(View.VISIBLE);
        }

        viewHolder.merchantNameTextView.setText(merchant.getSignboardName());
        viewHolder.phoneNumberTextView.setText(merchant.getTelNo());
        viewHolder.addressTextView.setText(merchant.getSaleAddress());

        // The order button shows, tinted dark gray, only when the merchant has order integration
        // and a non-null URL; INVISIBLE rather than GONE keeps its space in the row.
        if (merchant.getHasOrderIntegration() && merchant.getOrderIntegrationURL() != null) {
            viewHolder.orderImageView.setVisibility(View.VISIBLE);
            viewHolder.orderImageView.setColorFilter(Color.DKGRAY);
        } else {
            viewHolder.orderImageView.setVisibility(View.INVISIBLE);
        }
        viewHolder.safeTourismImageView.setVisibility(merchant.getIsSafeTourism() ? View.VISIBLE : View.INVISIBLE);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iconImageView)
        public ImageView iconImageView;
        @BindView(R.id.distanceTextView)
        public TextView distanceTextView;
        @BindView(R.id.merchantNameTextView)
        public TextView merchantNameTextView;
        @BindView(R.id.phoneNumberTextView)
        public TextView phoneNumberTextView;
        @BindView(R.id.addressTextView)
        public TextView addressTextView;

        @BindView(R.id.zoomImageView)
        public ImageView zoomImageView;
        @BindView(R.id.callImageView)
        public ImageView callImageView;
        @BindView(R.id.addressImageView)
        public ImageView addressImageView;
        @BindView(R.id.orderImageView)
        public ImageView orderImageView;
        @BindView(R.id.safeTourismImage)
        public ImageView safeTourismImageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Four buttons share this holder as their click handler, and onClick tells them apart
            // by view id; the icon, the text views and the safe-tourism badge take no taps.
            zoomImageView.setOnClickListener(this);
            callImageView.setOnClickListener(this);
            addressImageView.setOnClickListener(this);
            orderImageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is the hosting explore screen
            if (listener != null)
                switch (v.getId()) {
                    case R.id.zoomImageView: {
                        int position = getAdapterPosition();
                        ExploreFragment fragment = (ExploreFragment) listener;
                        // Centres the map on the merchant at a fixed 16.0F zoom, opens its
                        // marker's info window and records that marker as selected, which relies
                        // on markers[i] belonging to merchants[i].
                        fragment.moveCamera(new LatLng(Double.parseDouble(fragment.merchants.get(position).getLat()),
                                Double.parseDouble(fragment.merchants.get(position).getLng())), 16.0F);
                        fragment.markers.get(position).showInfoWindow();
                        fragment.selectedMarker = fragment.markers.get(position);
                        break;
                    }
                    case R.id.callImageView: {
                        int position = getAdapterPosition();
                        ExploreFragment fragment = (ExploreFragment) listener;
                        // The number is stored on the fragment first because callMerchant takes
                        // no argument.
                        fragment.phoneNumber = fragment.merchants.get(position).getTelNo();
                        fragment.callMerchant();
                        break;
                    }
                    case R.id.addressImageView: {
                        int position = getAdapterPosition();
                        ExploreFragment fragment = (ExploreFragment) listener;
                        // Example: lat 41.0, lng 29.0 and the name "Cafe A" give
                        // geo:41.0,29.0?q=Cafe%20A; Uri.encode keeps spaces and symbols in the
                        // name from breaking the query.
                        String geoUri = "geo:" + fragment.merchants.get(position).getLat() + ","
                                + fragment.merchants.get(position).getLng() + "?q="
                                + Uri.encode(fragment.merchants.get(position).getSignboardName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
                        // Limiting the intent to the maps app package is what makes
                        // resolveActivity return null when that app is absent.
                        intent.setPackage("com.google.android.apps.maps");
                        // Fall back to the browser when the maps app can't handle the intent
                        if (fragment.getActivity() != null
                                && intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
                            fragment.startActivity(intent);
                        } else {
                            // The web fallback searches by name only; the coordinates are not used
                            // on this path.
                            String webUri = "https://maps.google.com/?q="
                                    + Uri.encode(fragment.merchants.get(position).getSignboardName());
                            fragment.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(webUri)));
                        }
                        break;
                    }
                    case R.id.orderImageView: {
                        int position = getAdapterPosition();
                        ExploreFragment fragment = (ExploreFragment) listener;
                        MerchantDetail merchant = fragment.merchants.get(position);
                        // The order conditions are checked again on the fragment's copy of the
                        // merchant, so a tap does nothing if that merchant lacks integration or a
                        // URL.
                        boolean hasOrderIntegration = merchant.getHasOrderIntegration();
                        String orderIntegrationURL = merchant.getOrderIntegrationURL();
                        if (hasOrderIntegration && orderIntegrationURL != null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                            // Cancelable lets a back press close the dialog without running either
                            // button listener.
                            builder.setCancelable(true);
                            builder.setIcon(android.R.drawable.stat_sys_warning);
                            // The message is the merchant name, fixed text and the trimmed URL,
                            // while OpenOrderUrlListener receives the URL untrimmed.
                            builder.setMessage(merchant.getSignboardName()
                                    + " web sitesine y\u00f6nlendirileceksiniz. \n\n " + orderIntegrationURL.trim());
                            builder.setPositiveButton(R.string.go_ahead,
                                    new OpenOrderUrlListener(fragment, orderIntegrationURL));
                            builder.setNegativeButton(R.string.cancel, new CancelOrderDialogListener(fragment));
                            builder.create().show();
                        }
                        break;
                    }
                }
        }
    }

    public interface ExploreListener {
    }
}
