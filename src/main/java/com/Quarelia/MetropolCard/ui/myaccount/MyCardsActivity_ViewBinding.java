/*
 * Fills the @BindView fields of MyCardsActivity from a root view; ButterKnife.bind finds this
 * class by the activity's class name and calls its constructor.
 */
package com.Quarelia.MetropolCard.ui.myaccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import butterknife.internal.Utils;

public class MyCardsActivity_ViewBinding implements Unbinder {

    /**
     * Each lookup finds the view by id under source and casts it to the field's type.
     * Utils.findRequiredViewAsType throws if the id is absent or the view has another type, and
     * the quoted field name goes into that error message. The order of the lookups does not
     * matter, since each assignment stands alone.
     */
    public MyCardsActivity_ViewBinding(MyCardsActivity target, View source) {
        target.userBalance = Utils.findRequiredViewAsType(source, R.id.userBalance, "field 'userBalance'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.userBalanceViewPager, "field 'viewPager'", ViewPager.class);
        target.myCardsLinearLayout = Utils.findRequiredViewAsType(source, R.id.myCardsLinearLayout, "field 'myCardsLinearLayout'", LinearLayout.class);
        target.cardNumberTextView = Utils.findRequiredViewAsType(source, R.id.cardNumberTextView, "field 'cardNumberTextView'", TextView.class);
        target.arrowImageView = Utils.findRequiredViewAsType(source, R.id.arrowImageView, "field 'arrowImageView'", ImageView.class);
        target.depositImageView = Utils.findRequiredViewAsType(source, R.id.depositImageView, "field 'depositImageView'", ImageView.class);
        target.myCardsRecyclerView = Utils.findRequiredViewAsType(source, R.id.myCardsRecyclerView, "field 'myCardsRecyclerView'", RecyclerView.class);
        target.myCreditCardsLinearLayout = Utils.findRequiredViewAsType(source, R.id.myCreditCardsLinearLayout, "field 'myCreditCardsLinearLayout'", LinearLayout.class);
        target.addImageView = Utils.findRequiredViewAsType(source, R.id.addImageView, "field 'addImageView'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Empty body, so the activity's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
