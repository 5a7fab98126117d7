/*
 * Copies the picker's value into the deposit screen's selectedCardIndex, refreshes the card text
 * and closes the picker dialog.
 */
package app.main.core.ui.account;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import com.Quarelia.MetropolCard.ui.myaccount.DepositMoneyActivity;

/**
 * The confirm label of the card picker: takes the chosen row as the card and closes the picker.
 */
public class CardPickerClickListener implements View.OnClickListener {

    private final DepositMoneyActivity activity;
    private final NumberPicker picker;
    private final Dialog dialog;

    public CardPickerClickListener(DepositMoneyActivity activity, NumberPicker picker, Dialog dialog) {
        this.activity = activity;
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The value is used as a card index, so it relies on the picker's range running from 0 to
        // the card count minus one. For example, with three cards, choosing the second row gives
        // 1.
        activity.selectedCardIndex = picker.getValue();
        activity.updateCardText();
        dialog.dismiss();
    }
}
