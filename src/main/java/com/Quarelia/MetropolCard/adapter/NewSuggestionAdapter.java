/*
 * Shows a list of products with image and name, and tapping a product toggles its selected flag.
 * Selected products show a marker card. The selection is stored in each ProductModel, read in
 * onBindViewHolder and flipped in onClick. The listener must be a ProductSelectionListener. The
 * click writes to that listener's productModels list and refreshes its activity's adapter, so
 * these must be this adapter's list and this adapter for the change to appear.
 */
package com.Quarelia.MetropolCard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.ProductModel;
import com.Quarelia.MetropolCard.ui.suggestion.NewSuggestionActivity;

import app.core.base.ui.suggestion.ProductSelectionListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewSuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LayoutInflater inflater;
    public List<ProductModel> products;
    public NewSuggestionClickListener listener;
    public NewSuggestionAdapter(Context context, List<ProductModel> products) {
        this.inflater = LayoutInflater.from(context);
        this.products = products;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (products == null)
            return 0;
        return products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The image path string goes straight to Picasso with no resizing, and the image loads
        // asynchronously.
        Picasso.get().load(products.get(position).getImagePath()).into(holder.imageView,null);
        holder.textView.setText(products.get(position).getProductName());
        // Both branches set the visibility, so a recycled row never keeps another product's
        // selection marker.
        if (products.get(position).isSelected())
            holder.cardView.setVisibility(View.VISIBLE);
        else
            holder.cardView.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is adapter_filter_explore, and its ids must match the fields bound in
        // ViewHolder.
        View view = this.inflater.inflate(R.layout.adapter_filter_explore, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.linearLayout)
        public LinearLayout linearLayout;
        @BindView(R.id.cardView)
        public CardView cardView;
        @BindView(R.id.imageView)
        public ImageView imageView;
        @BindView(R.id.textView)
        public TextView textView;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            linearLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                int position = getAdapterPosition();
                // The cast requires listener to be a ProductSelectionListener; its fields supply
                // both the list and the activity.
                ProductSelectionListener selectionListener = (ProductSelectionListener) listener;
                List<ProductModel> productModels = selectionListener.productModels;
                NewSuggestionActivity activity = selectionListener.activity;
                // toggle the selection of the clicked product and refresh the list
                productModels.get(position).setSelected(!productModels.get(position).isSelected());
                // notifyDataSetChanged rebinds every visible row, even though only one product's
                // flag changed.
                activity.getAdapter().notifyDataSetChanged();
            }
        }
    }


    /**
     * Has no methods. It only types the listener field, which the click handler casts to
     * ProductSelectionListener.
     */
    public interface NewSuggestionClickListener {
    }
}
