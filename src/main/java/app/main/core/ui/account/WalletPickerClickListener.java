/*
 * Links the wallet NumberPicker dialog back to the deposit screen by writing the chosen value into
 * the activity's shared selectedWalletIndex field.
 */
package app.main.core.ui.account;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import com.Quarelia.MetropolCard.ui.myaccount.DepositMoneyActivity;

/**
 * The confirm label of the wallet picker: takes the chosen row as the wallet and closes the
 * picker.
 */
public class WalletPickerClickListener implements View.OnClickListener {

    private final DepositMoneyActivity activity;
    private final NumberPicker picker;
    private final Dialog dialog;

    public WalletPickerClickListener(DepositMoneyActivity activity, NumberPicker picker, Dialog dialog) {
        this.activity = activity;
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The picker's value is stored as is, so its minimum and maximum must line up with the
        // indices the activity uses for its wallets.
        activity.selectedWalletIndex = picker.getValue();
        // The index is set before updateWalletText so the label is redrawn from the new choice;
        // the dialog closes last.
        activity.updateWalletText();
        dialog.dismiss();
    }
}
