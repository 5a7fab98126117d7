/*
 * Lists option rows whose titles come from string resource ids held by each OtherList item. While
 * the user is logged in, the row whose text equals the logout string gets the tab bar colour and
 * loses its arrow. Login state is read from the AppConfig singleton on every bind, so a change
 * shows only after rows are rebound. ViewHolder binds its views with ButterKnife and forwards
 * container taps to OtherClickListener. The two sub text views get separate listeners built around
 * the holder.
 */
package com.Quarelia.MetropolCard.adapter;

import android.content.Context;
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
import com.Quarelia.MetropolCard.model.OtherList;

import app.core.common.click.FirstTextViewClickListener;
import app.core.common.click.SecondTextViewClickListener;
import com.Quarelia.MetropolCard.util.AppConfig;

import java.util.List;

public class OtherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // data
    public List<OtherList> items;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Optional; when null, container taps are ignored. NotificationsAdapter also uses this
     * listener type.
     */
    public OtherClickListener clickListener;

    // constructor
    public OtherAdapter(Context context, List<OtherList> items) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // getTitle yields a string resource id, which is resolved through the context before
        // display.
        viewHolder.textView.setText(context.getString(items.get(position).getTitle()));
        boolean isLoggedIn = AppConfig.getInstance().isLoggedIn();
        // A recycled holder may have shown the logout row.
        viewHolder.arrowImageView.setVisibility(View.VISIBLE);
        // The text colour is reset as well, so a holder reused from the logout row does not carry
        // the tab bar colour onto another row.
        viewHolder.textView.setTextColor(context.getResources().getColor(R.color.textColor));

        if (isLoggedIn) {
            // The match compares resolved text, not resource ids, so any item whose title text
            // equals the logout string gets this styling. When logged out, every row keeps the
            // defaults set above.
            if (context.getString(items.get(position).getTitle()).equals(context.getString(R.string.logout))) {
                viewHolder.arrowImageView.setVisibility(View.GONE);
                // logout row text uses the tab bar color
                viewHolder.textView.setTextColor(context.getResources().getColor(R.color.tabBarColor));
            }
        }
    }

    // row new inflation
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_other, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Implemented by screens that react to row taps. The position can be NO_POSITION if the row is
     * being removed.
     */
    public interface OtherClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.linearLayout)
        public FrameLayout frameLayout;
        @BindView(R.id.iconImageView)
        public ImageView iconImageView;
        @BindView(R.id.textView)
        public TextView textView;
        @BindView(R.id.arrowImageView)
        public ImageView arrowImageView;
        @BindView(R.id.subLinearLayout)
        public LinearLayout subLinearLayout;
        @BindView(R.id.firstTextView)
        public TextView firstTextView;
        @BindView(R.id.secondTextView)
        public TextView secondTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            frameLayout.setOnClickListener(this);
            // Each of these listeners receives this holder when it is created, unlike the
            // container, which uses the holder's own onClick.
            firstTextView.setOnClickListener(new FirstTextViewClickListener(this));
            secondTextView.setOnClickListener(new SecondTextViewClickListener(this));
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
