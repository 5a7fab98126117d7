/*
 * Click listener held by the cards screen; it starts the credit card form on top of that screen.
 */
package app.common.core.ui.myaccount;

import android.content.Intent;
import android.view.View;

import com.Quarelia.MetropolCard.ui.myaccount.AddCreditCardActivity;
import com.Quarelia.MetropolCard.ui.myaccount.MyCardsActivity;

/**
 * The add button of the cards screen: opens the screen that adds a credit card.
 */
public class AddCardListener implements View.OnClickListener {

    private final MyCardsActivity activity;

    public AddCardListener(MyCardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The cards screen stays below, so finishing the form returns to it.
        activity.startActivity(new Intent(activity, AddCreditCardActivity.class));
    }
}
