/*
 * Lists CenterRegions as contact entries: the region name, then an address line and a phone line,
 * each built from a black label string resource followed by the value in gray. Only the phone line
 * is tappable, and a tap is passed on as the view and the row position to listener, which does
 * nothing while it is null.
 */
package com.Quarelia.MetropolCard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.CenterRegions;

import java.util.List;

public class ContactUsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Typed as OtherAdapter's click listener; only its onItemClick(View, int) is used here.
     */
    public OtherAdapter.OtherClickListener listener;
    public LayoutInflater inflater;
    public List<CenterRegions> regions;

    public ContactUsAdapter(Context context, List<CenterRegions> regions) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.regions = regions;
    }

    @Override
    public int getItemCount() {
        return regions == null ? 0 : regions.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_contact_us, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.nameTextView.setText(regions.get(position).getRegion());

        // Each span is set on its own SpannableString before appending, and the builder shifts it
        // into place: a 7-character label and a 12-character address give black over 0 to 7 and
        // gray over 7 to 19.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        String text1 = context.getString(R.string.address_colon);
        // A null address or phone number throws NullPointerException when its span is set.
        String text2 = regions.get(position).getAddress();

        SpannableString spannableString = new SpannableString(text1);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, text1.length(), 0);
        spanBuilder.append(spannableString);

        spannableString = new SpannableString(text2);
        spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), 0, text2.length(), 0);
        spanBuilder.append(spannableString);
        viewHolder.addressTextView.setText(spanBuilder);

        // A fresh builder is needed here; reusing the first one would append the phone text after
        // the address.
        spanBuilder = new SpannableStringBuilder();
        text1 = context.getString(R.string.phone_colon);
        text2 = regions.get(position).getPhoneNumber();

        spannableString = new SpannableString(text1);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, text1.length(), 0);
        spanBuilder.append(spannableString);

        spannableString = new SpannableString(text2);
        spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), 0, text2.length(), 0);
        spanBuilder.append(spannableString);
        viewHolder.phoneTextView.setText(spanBuilder);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.nameTextView)
        public TextView nameTextView;
        @BindView(R.id.addressTextView)
        public TextView addressTextView;
        @BindView(R.id.phoneTextView)
        public TextView phoneTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the phone view gets the click handler, so taps on the name or address do
            // nothing.
            phoneTextView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at tap time, so it gives the row's current place in the
            // adapter rather than the place it was bound at.
            if (listener != null)
                listener.onItemClick(v, getAdapterPosition());
        }
    }
}
