/*
 * Shows payment records as rows with a wallet icon, transaction info, merchant name, formatted
 * amount, transaction id and a date reformatted from a compact timestamp. The list, inflater and
 * context are final and set once in the constructor, so the adapter always reads the same list
 * object. The icon resource comes from AppConfig's wallet-icon lookup, keyed by the wallet id as a
 * string, and is loaded with Picasso. Each holder registers itself for taps on its container.
 */
package com.Quarelia.MetropolCard.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;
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
import com.Quarelia.MetropolCard.model.PaymentInfo;
import com.Quarelia.MetropolCard.ui.myaccount.TransactionHistoryActivity;

import com.Quarelia.MetropolCard.util.AppConfig;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // data
    public final List<PaymentInfo> payments;
    public final LayoutInflater inflater;
    public final Context context;
    public TransactionClickListener clickListener;

    // constructor
    public TransactionHistoryAdapter(Context context, List<PaymentInfo> payments) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.payments = payments;
    }

    @Override
    public int getItemCount() {
        if (payments == null) {
            return 0;
        }
        return payments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Picasso picasso = Picasso.get();
        int iconResId = AppConfig.getInstance().getWalletIcon(String.valueOf(payments.get(position).getWalletId()));
        // A zero id means the lookup found no icon for that wallet. Picasso.load(int) rejects zero
        // with the same exception, so this check raises the failure before loading. Either way the
        // bind throws.
        if (iconResId == 0) {
            throw new IllegalArgumentException("Resource ID must not be zero.");
        }
        picasso.load(iconResId).into(viewHolder.iconImageView, null);
        viewHolder.transactionInfoTextView.setText(payments.get(position).getTransactionInfo());
        // balance_space_tl is a format string that takes the amount as its argument, inserted as
        // getTransactionAmount returns it.
        viewHolder.amountTextView.setText(context.getString(R.string.balance_space_tl, payments.get(position).getTransactionAmount()));
        viewHolder.merchantNameTextView.setText(payments.get(position).getMerchantName());
        viewHolder.tranIdTextView.setText(context.getString(R.string.tran_id, payments.get(position).getTranId()));
        // The timestamp must be 14 digits with no separators: four-digit year, then two digits
        // each for month, day, hour, minute and second. On a parse failure only a verbose log line
        // is written.
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        try {
            Date newDate = sf.parse(payments.get(position).getTranDateTime());
            String dateText = DateFormat.format("dd/MM HH:mm", newDate).toString();
            viewHolder.dateTextView.setText(dateText);
        } catch (ParseException e) {
            Log.v("Exception", e.getLocalizedMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_transaction_history, parent, false);

        return new ViewHolder(view);

    }

    /**
     * Declares no methods; a set listener is cast to TransactionHistoryActivity on tap, so it must
     * be that activity.
     */
    public interface TransactionClickListener {

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.linearLayout)
        public LinearLayout linearLayout;
        @BindView(R.id.iconImageView)
        public ImageView iconImageView;
        @BindView(R.id.transactionInfoTextView)
        public TextView transactionInfoTextView;
        @BindView(R.id.merchantNameTextView)
        public TextView merchantNameTextView;
        @BindView(R.id.tranIdTextView)
        public TextView tranIdTextView;
        @BindView(R.id.amountTextView)
        public TextView amountTextView;
        @BindView(R.id.dateTextView)
        public TextView dateTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The container is the only view given this listener, so a tap anywhere on the row
            // reaches onClick.
            linearLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                int position = getAdapterPosition();
                TransactionHistoryActivity transactionHistoryActivity = (TransactionHistoryActivity) clickListener;
            }
        }
    }
}
