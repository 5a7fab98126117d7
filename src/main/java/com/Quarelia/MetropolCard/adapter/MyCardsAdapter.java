/*
 * Lists the user's wallets, each with its name and formatted balance, and opens the deposit screen
 * when a row is tapped. Rows are inflated from adapter_my_cards, and the ViewHolder binds their
 * views. The listener field must hold a MyCardsActivity, which starts DepositMoneyActivity. The
 * intent carries no wallet data, so every row opens the same deposit screen.
 */
package com.Quarelia.MetropolCard.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.UserBalance;
import com.Quarelia.MetropolCard.ui.myaccount.DepositMoneyActivity;
import com.Quarelia.MetropolCard.ui.myaccount.MyCardsActivity;

import java.util.List;

public class MyCardsAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<UserBalance> cards;
    public MyCardsClickListener listener;
    /**
     * Kept for resolving the balance_tl format string in onBindViewHolder.
     */
    public Context context;
    public MyCardsAdapter(Context context, List<UserBalance> cards) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (cards == null)
            return 0;
        return cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.cardNameTextView.setText(cards.get(position).getWalletName());
        // The balance is the argument to the balance_tl format string, so the surrounding text and
        // currency come from resources.
        holder.balanceTextView.setText(context.getString(R.string.balance_tl,cards.get(position).getBalance()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.adapter_my_cards, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.linearLayout)
        public LinearLayout linearLayout;
        @BindView(R.id.cardNameTextView)
        public TextView cardNameTextView;
        @BindView(R.id.balanceTextView)
        public TextView balanceTextView;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            linearLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps do nothing until the caller sets listener.
            if (listener != null) {
                Activity activity = (MyCardsActivity) listener;
                // No extras are added, so the deposit screen is not told which row was tapped.
                activity.startActivity(new Intent(activity.getApplicationContext(), DepositMoneyActivity.class));
            }
        }
    }


    /**
     * Has no methods. It only types the listener field, which the click handler casts to
     * MyCardsActivity.
     */
    public interface MyCardsClickListener {
    }
}
