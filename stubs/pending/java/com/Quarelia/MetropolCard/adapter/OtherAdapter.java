package com.Quarelia.MetropolCard.adapter;

import android.view.View;

/**
 * Placeholder for this adapter while src/main/java/.../adapter/OtherAdapter.java is not in the build:
 * only its click interface, which the notifications screen implements and NotificationsAdapter
 * calls. The build copies this file only while that source is listed in not-in-build.txt.
 */
public class OtherAdapter {

    public interface OtherClickListener {
        void onItemClick(View view, int position);
    }
}
