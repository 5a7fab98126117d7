/*
 * Starts BecomeAMemberActivity with screenType set to become_member_individual, using the context
 * of the row that the holder is bound to.
 */
package app.core.common.click;

import android.content.Intent;
import android.view.View;

import com.Quarelia.MetropolCard.adapter.OtherAdapter;
import com.Quarelia.MetropolCard.ui.other.BecomeAMemberActivity;
import com.Quarelia.MetropolCard.util.AppConfig;

/**
 * The first entry under the membership row: opens the individual membership form.
 */
public class FirstTextViewClickListener implements View.OnClickListener {

    private final OtherAdapter.ViewHolder holder;

    public FirstTextViewClickListener(OtherAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The context is taken from the holder's item view at click time, so the listener keeps no
        // context of its own. It differs from SecondTextViewClickListener only in the screenType
        // value.
        Intent intent = new Intent(holder.itemView.getContext(), BecomeAMemberActivity.class);
        intent.putExtra("screenType", AppConfig.ScreenType.become_member_individual);
        holder.itemView.getContext().startActivity(intent);
    }
}
