package com.Quarelia.MetropolCard.ui.other;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import e.b.a;

public class AboutUsActivity_ViewBinding implements Unbinder {
  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    target.recyclerView = a.a(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }
}
