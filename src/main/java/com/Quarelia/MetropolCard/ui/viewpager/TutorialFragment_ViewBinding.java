/*
 * Sets the tutorial page fragment's imageView field by finding the imageView id in the given view
 * and casting it to ImageView. A missing view throws, and unbind does nothing.
 */
package com.Quarelia.MetropolCard.ui.viewpager;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import butterknife.internal.Utils;

public class TutorialFragment_ViewBinding implements Unbinder {
    public TutorialFragment_ViewBinding(TutorialFragment tutorialFragment, View view) {
        tutorialFragment.imageView = Utils.findRequiredViewAsType(view, R.id.imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
