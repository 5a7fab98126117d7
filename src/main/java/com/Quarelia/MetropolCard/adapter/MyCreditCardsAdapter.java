/*
 * Lists saved credit cards by masked number, and each row can expand to reveal a delete action.
 * The expansion state lives in each CreditCards item as its open flag, and onBindViewHolder turns
 * it into the sub layout's visibility and the arrow icon. Clicks cast listener to MyCardsActivity
 * and act on that activity's creditCards list and creditCardsAdapter, not on this adapter's
 * fields. Those must therefore be this adapter's list and this adapter. Delete asks for
 * confirmation and then hands the position to DeleteCardClickListener.
 */
package com.Quarelia.MetropolCard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.CreditCards;
import com.Quarelia.MetropolCard.ui.myaccount.MyCardsActivity;

import androidx.appcompat.app.AlertDialog;

import app.core.base.ui.myaccount.DeleteCardClickListener;

import java.util.List;

public class MyCreditCardsAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<CreditCards> cards;
    /**
     * Null until the caller sets it, and both click paths are skipped while it is null.
     */
    public MyCreditCardsClickListener listener;
    public MyCreditCardsAdapter(Context context, List<CreditCards> cards) {
        this.inflater = LayoutInflater.from(context);
        this.cards = cards;
    }

    @Override
    public int getItemCount() {
        if (cards == null)
            return 0;
        return cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Only the masked card number is shown.
        holder.cardNumberTextView.setText(cards.get(position).getPanMasked());
        // Both branches set the visibility and the icon, because a recycled holder keeps whatever
        // the previous item left. For example, an open card shows the sub layout and the down
        // arrow.
        if(cards.get(position).isOpen()){
            holder.subLinearLayout.setVisibility(View.VISIBLE);
            holder.arrowImageView.setImageResource(R.mipmap.arrow_down);
        }
        else {
            holder.subLinearLayout.setVisibility(View.GONE);
            holder.arrowImageView.setImageResource(R.mipmap.arrow_right);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.adapter_my_credit_cards, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.linearLayout)
        public LinearLayout linearLayout;
        @BindView(R.id.cardNumberTextView)
        public TextView cardNumberTextView;
        @BindView(R.id.arrowImageView)
        public ImageView arrowImageView;
        @BindView(R.id.subLinearLayout)
        public LinearLayout subLinearLayout;
        @BindView(R.id.deleteTextView)
        public TextView deleteTextView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            linearLayout.setOnClickListener(this);
            // The header and the delete text share one handler, and onClick tells them apart by
            // view id.
            deleteTextView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Read at click time. The delete dialog keeps this index, so the list must not
                // shift while the dialog is open.
                int position = getAdapterPosition();
                int viewId = v.getId();
                if(viewId== R.id.linearLayout) {
                    MyCardsActivity activity = (MyCardsActivity) listener;
                    // Flips the stored open flag only. The row's look changes when the rebind
                    // below runs onBindViewHolder.
                    activity.creditCards.get(position).setOpen(!activity.creditCards.get(position).isOpen());
                    // refresh the toggled row
                    activity.creditCardsAdapter.notifyItemRangeChanged(position, 1);
                }
                else if( viewId == R.id.deleteTextView) {
                    MyCardsActivity activity = (MyCardsActivity) listener;
                    // confirmation dialog; the positive button deletes the card at this position
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(R.string.do_you_want_to_delete_your_card);
                    DeleteCardClickListener deleteListener = new DeleteCardClickListener(activity, position);
                    builder.setPositiveButton(R.string.yes, deleteListener);
                    builder.setNegativeButton(R.string.no, null);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // getButton returns the dialog's buttons only after show(), so the caps
                    // changes must come after it.
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                }
            }
        }
    }


    /**
     * Has no methods. It only types the listener field, which the click handler casts to
     * MyCardsActivity.
     */
    public interface MyCreditCardsClickListener {
    }
}
