/*
 * Shows one wallet's name and its balance, with a smaller "TL" after the number. The balance is a
 * final field set by the constructor and is not put into the arguments. A fragment made with the
 * empty constructor has a null balance, so both views keep what the layout defines.
 */
package com.Quarelia.MetropolCard.ui.viewpager;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.UserBalance;

public class UserBalanceFragment extends Fragment {

    @BindView(R.id.walletNameTextView)
    public TextView walletNameTextView;
    @BindView(R.id.balanceTextView)
    public TextView balanceTextView;

    public final UserBalance userBalance; // initialized from constructor

    public UserBalanceFragment(UserBalance userBalance) {
        this.userBalance = userBalance;
    }

    public UserBalanceFragment() {
        userBalance = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_balance, container, false);
        ButterKnife.bind(this, rootView);
        if (userBalance != null) {
            walletNameTextView.setText(userBalance.getWalletName());

            SpannableStringBuilder ssb = new SpannableStringBuilder();

            // Double.toString gives values such as "12.5" or "100.0", and switches to E notation
            // from 10^7 upward, for example "1.0E7".
            String balanceString = Double.toString(userBalance.getBalance());
            SpannableString balanceSS = new SpannableString(balanceString);
            // The bold span covers the whole number, from 0 to its length.
            balanceSS.setSpan(new StyleSpan(Typeface.BOLD), 0, balanceString.length(), 0);
            ssb.append(balanceSS);

            SpannableString currencySS = new SpannableString("TL");
            // The span covers both characters of "TL" and draws them at 0.37 times the text size,
            // so the suffix appears small next to the bold number.
            currencySS.setSpan(new RelativeSizeSpan(0.37f), 0, 2, 0); // set size
            ssb.append(currencySS);

            balanceTextView.setText(ssb);
        }
        return rootView;
    }
}
