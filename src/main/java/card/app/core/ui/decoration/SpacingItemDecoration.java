/*
 * Gives every grid item the same margin on all four sides.
 */
package card.app.core.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given space between the items of a grid: half of it on each side of every item.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Two neighbours end up spacing apart, while the outer edges get only half. Integer
        // division drops a pixel for odd values: 9 gives 4 + 4 = 8.
        outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
    }
}
