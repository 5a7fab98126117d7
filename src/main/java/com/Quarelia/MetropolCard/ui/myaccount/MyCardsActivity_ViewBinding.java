package com.Quarelia.MetropolCard.ui.myaccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import e.b.a;

/**
 * Fills each bound field of target by looking its id up under source. The quoted text names the
 * target field.
 */
public class MyCardsActivity_ViewBinding implements Unbinder {

    public MyCardsActivity_ViewBinding(MyCardsActivity target, View source) {
        target.userBalance = a.a(source, R.id.userBalance, "field 'userBalance'", LinearLayout.class);
        target.viewPager = a.a(source, R.id.userBalanceViewPager, "field 'viewPager'", ViewPager.class);
        target.myCardsLinearLayout = a.a(source, R.id.myCardsLinearLayout, "field 'myCardsLinearLayout'", LinearLayout.class);
        target.cardNumberTextView = a.a(source, R.id.cardNumberTextView, "field 'cardNumberTextView'", TextView.class);
        target.arrowImageView = a.a(source, R.id.arrowImageView, "field 'arrowImageView'", ImageView.class);
        target.depositImageView = a.a(source, R.id.depositImageView, "field 'depositImageView'", ImageView.class);
        target.myCardsRecyclerView = a.a(source, R.id.myCardsRecyclerView, "field 'myCardsRecyclerView'", RecyclerView.class);
        target.myCreditCardsLinearLayout = a.a(source, R.id.myCreditCardsLinearLayout, "field 'myCreditCardsLinearLayout'", LinearLayout.class);
        target.addImageView = a.a(source, R.id.addImageView, "field 'addImageView'", ImageView.class);
        target.recyclerView = a.a(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }
}
