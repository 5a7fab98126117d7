/*
 * Shrinks each list item toward 0.7 of its size as its center moves away from the center of the
 * list, and recomputes the scale after every scroll along the layout's axis and after every layout
 * pass. Both scroll overrides use the same linear ramp: full size at the center, falling to 0.7 at
 * three quarters of half the list's extent and staying there beyond it. onLayoutChildren reuses
 * the horizontal pass with a zero offset so the first frame is already scaled.
 */
package com.Quarelia.MetropolCard.ui.custom;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterZoomLayoutManager extends LinearLayoutManager {

    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    // Scales each child down the further its center is from the center of the list.
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // When the orientation is VERTICAL this returns 0 and no child is rescaled.
        if (getOrientation() == VERTICAL) {
            return 0;
        }
        // super scrolls first, so the decorated bounds read below are the positions after the
        // move; its return value is the distance actually moved, which can be less than dx at the
        // ends.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        float midpoint = getWidth() / 2.f;
        float d0 = 0.f;
        // Distance at which the scale bottoms out, for example a 1000 px wide list gives midpoint
        // 500 and d1 375.
        float d1 = 0.75f * midpoint;
        float s0 = 1.f;
        float s1 = 0.7f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMidpoint =
                    (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.f;
            // Clamping to d1 keeps the scale from going below s1 for items far from the center.
            float d = Math.min(d1, Math.abs(midpoint - childMidpoint));
            // With d1 375, an item 187.5 px off center gets 1 + (0.7 - 1) * 187.5 / 375 = 0.85.
            float scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Mirror of the horizontal case: a horizontal layout does no vertical scrolling and
        // rescales nothing here.
        if (getOrientation() == HORIZONTAL) {
            return 0;
        }
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        // Same ramp as the horizontal pass, measured along the height and the items' top and
        // bottom edges.
        float midpoint = getHeight() / 2.f;
        float d0 = 0.f;
        float d1 = 0.75f * midpoint;
        float s0 = 1.f;
        float s1 = 0.7f;
        for (int i = 0, j = getChildCount(); i < j; i++) {
            View child = getChildAt(i);
            float childMidpoint =
                    (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.f;
            float d = Math.min(d1, Math.abs(midpoint - childMidpoint));
            float scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        return scrolled;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // A zero offset reruns the scaling pass after super.onLayoutChildren, so children are scaled before any
        // scroll happens.
        scrollHorizontallyBy(0, recycler, state);
    }
}
