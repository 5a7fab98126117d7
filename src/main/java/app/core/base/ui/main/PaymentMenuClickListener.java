/*
 * Dismisses the payment menu dialog given at construction when its button is tapped. The code and
 * QR options close this same dialog.
 */
package app.core.base.ui.main;

import android.app.Dialog;
import android.view.View;

/**
 * The payment menu's own button closes the menu.
 */
public class PaymentMenuClickListener implements View.OnClickListener {

    private final Dialog paymentMenu;

    public PaymentMenuClickListener(Dialog paymentMenu) {
        this.paymentMenu = paymentMenu;
    }

    @Override
    public void onClick(View view) {
        paymentMenu.dismiss();
    }
}
