/*
 * Lists the account menu options, each a drawable and a string resource, and starts the matching
 * screen when one is tapped. onBindViewHolder shows the option's image and text. onClick ignores
 * the option data and picks the target screen from the row position alone. The options list must
 * therefore follow the switch order: 0 cards, 1 transaction history, 2 personal information, 3
 * change password. The listener field must hold a MyAccountFragment, which starts the activities.
 */
package com.Quarelia.MetropolCard.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.Quarelia.MetropolCard.model.MyAccountOption;
import com.Quarelia.MetropolCard.ui.global.ChangeInformationActivity;
import com.Quarelia.MetropolCard.ui.myaccount.MyAccountFragment;
import com.Quarelia.MetropolCard.ui.myaccount.MyCardsActivity;
import com.Quarelia.MetropolCard.ui.myaccount.PersonalInformationActivity;
import com.Quarelia.MetropolCard.ui.myaccount.TransactionHistoryActivity;

import com.Quarelia.MetropolCard.util.AppConfig;

import java.util.List;

public class MyAccountAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    /**
     * Kept so onBindViewHolder can turn the option's string resource id into text.
     */
    public Context context;
    public List<MyAccountOption> options;
    /**
     * Null until the caller sets it; while it is null, taps are ignored.
     */
    public MyAccountClickListener listener;
    public MyAccountAdapter(Context context, List<MyAccountOption> options) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.options = options;
    }

    @Override
    public int getItemCount() {
        if (options == null)
            return 0;
        return options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // getImage and getStringId are both used as resource ids, not as loaded images or text.
        holder.imageView.setImageResource(options.get(position).getImage());
        // getText keeps any styling defined in the string resource.
        holder.textView.setText(context.getText(options.get(position).getStringId()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.adapter_my_account, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.linearLayout)
        public LinearLayout linearLayout;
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
                // A position above 3, or -1 when the row is no longer in the adapter, matches no
                // case and does nothing.
                switch (position) {
                    case 0:
                        ((MyAccountFragment) listener).startActivity(new Intent(((MyAccountFragment) listener).getActivity(), MyCardsActivity.class));
                        break;
                    case 1:
                        ((MyAccountFragment) listener).startActivity(new Intent(((MyAccountFragment) listener).getActivity(), TransactionHistoryActivity.class));
                        break;
                    case 2:
                        ((MyAccountFragment) listener).startActivity(new Intent(((MyAccountFragment) listener).getActivity(), PersonalInformationActivity.class));
                        break;
                    case 3:
                        // Unlike the other cases, this one adds a screenType extra set to
                        // change_password before starting the activity.
                        Intent intent = new Intent(((MyAccountFragment) listener).getActivity(), ChangeInformationActivity.class);
                        intent.putExtra("screenType", AppConfig.ScreenType.change_password);
                        ((MyAccountFragment) listener).startActivity(intent);
                        break;
                }
            }
        }
    }


    /**
     * Has no methods. It only types the listener field, which the click handler casts to
     * MyAccountFragment.
     */
    public interface MyAccountClickListener {
    }
}
