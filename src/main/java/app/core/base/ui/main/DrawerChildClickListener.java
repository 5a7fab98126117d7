/*
 * Handles taps on the drawer's child rows: it closes the drawer dialog first, then starts the
 * intent of the tapped child.
 */
package app.core.base.ui.main;

import android.view.View;
import android.widget.ExpandableListView;

import com.Quarelia.MetropolCard.model.DrawerMenuItem;
import com.Quarelia.MetropolCard.ui.main.MainActivity;

import java.util.ArrayList;

/**
 * A product under the drawer's products entry opens its campaign.
 */
public class DrawerChildClickListener implements ExpandableListView.OnChildClickListener {

    private final MainActivity activity;
    private final ArrayList<DrawerMenuItem> children;

    public DrawerChildClickListener(MainActivity activity, ArrayList<DrawerMenuItem> children) {
        this.activity = activity;
        this.children = children;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        activity.drawerDialog.dismiss();
        // childPosition indexes this single children list whatever groupPosition is. The list must
        // therefore hold the same rows, in the same order, that the drawer shows under its group.
        activity.startActivity(children.get(childPosition).getIntent());
        // Returning true tells the list the click is handled.
        return true;
    }
}
