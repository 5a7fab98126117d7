/*
 * Starts BecomeAMemberActivity with screenType set to become_member_company, using the context of
 * the row that the holder is bound to.
 */
package app.core.common.click;

import android.content.Intent;
import android.view.View;

import com.Quarelia.MetropolCard.adapter.OtherAdapter;
import com.Quarelia.MetropolCard.ui.other.BecomeAMemberActivity;
import com.Quarelia.MetropolCard.util.AppConfig;

/**
 * The second entry under the membership row: opens the company membership form.
 */
public class SecondTextViewClickListener implements View.OnClickListener {

    private final OtherAdapter.ViewHolder holder;

    public SecondTextViewClickListener(OtherAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The holder's item view supplies the context when the tap happens. Apart from the
        // screenType value, this matches FirstTextViewClickListener.
        Intent intent = new Intent(holder.itemView.getContext(), BecomeAMemberActivity.class);
        intent.putExtra("screenType", AppConfig.ScreenType.become_member_company);
        holder.itemView.getContext().startActivity(intent);
    }
}
