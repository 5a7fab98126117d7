/*
 * Handles the payment menu's code option: it closes the menu dialog passed in at construction,
 * then starts PayWithCodeActivity from the main activity.
 */
package app.core.base.ui.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.Quarelia.MetropolCard.ui.main.MainActivity;
import com.Quarelia.MetropolCard.ui.payment.PayWithCodeActivity;

/**
 * "Pay by code": opens the code entry screen.
 */
public class PayWithCodeClickListener implements View.OnClickListener {

    private final MainActivity activity;
    private final Dialog paymentMenu;

    public PayWithCodeClickListener(MainActivity activity, Dialog paymentMenu) {
        this.activity = activity;
        this.paymentMenu = paymentMenu;
    }

    @Override
    public void onClick(View view) {
        // The menu is dismissed first so that it is not still shown when the user comes back from
        // the code screen.
        paymentMenu.dismiss();
        activity.startActivity(new Intent(activity, PayWithCodeActivity.class));
    }
}
