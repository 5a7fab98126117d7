/*
 * Fills the nine @BindView fields of DepositMoneyActivity by looking up each id in the source
 * view, which is the window's decor view. ButterKnife.bind finds this class by its name and calls
 * this constructor. findRequiredViewAsType throws when an id is missing or its view has another
 * type, and its message uses the quoted field description. unbind does nothing, so the fields keep
 * their views.
 */
package com.Quarelia.MetropolCard.ui.myaccount;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Quarelia.MetropolCard.R;

public class DepositMoneyActivity_ViewBinding implements Unbinder {
    public DepositMoneyActivity_ViewBinding(DepositMoneyActivity target, View source) {
        target.walletPickerLinearLayout = Utils.findRequiredViewAsType(source, R.id.walletPickerLinearLayout, "field 'walletPickerLinearLayout'", LinearLayout.class);
        target.chooseWalletTextView = Utils.findRequiredViewAsType(source, R.id.chooseWalletTextView, "field 'chooseWalletTextView'", TextView.class);
        target.arrowImageView = Utils.findRequiredViewAsType(source, R.id.arrowImageView, "field 'arrowImageView'", ImageView.class);
        target.cardPickerLinearLayout = Utils.findRequiredViewAsType(source, R.id.cardPickerLinearLayout, "field 'cardPickerLinearLayout'", LinearLayout.class);
        target.chooseCardTextView = Utils.findRequiredViewAsType(source, R.id.chooseCardTextView, "field 'chooseCardTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
        target.descriptionTextTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextTextView, "field 'descriptionTextTextView'", TextView.class);
        // This is the amount field that submitDeposit reads and onDepositResponse clears.
        target.amountEditText = Utils.findRequiredViewAsType(source, R.id.amountEditText, "field 'amountEditText'", EditText.class);
        target.depositCardView = Utils.findRequiredViewAsType(source, R.id.depositCardView, "field 'depositCardView'", CardView.class);
    }

    @Override
    public void unbind() {
    }
}
