/*
 * Decides what a tap on a top-level drawer row does. It checks the row's intent first, then its
 * title resource. It then either starts a screen or switches the main pager, and closes the drawer
 * afterwards.
 */
package app.core.base.ui.main;

import android.view.View;
import android.widget.ExpandableListView;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.DrawerMenuItem;
import com.Quarelia.MetropolCard.ui.main.MainActivity;

import java.util.ArrayList;

/**
 * A drawer entry with a screen opens it. Of those without one, explore shows the explore page,
 * campaigns the home page with the announcements, and products expands into its campaigns.
 */
public class DrawerGroupClickListener implements ExpandableListView.OnGroupClickListener {

    private final MainActivity activity;
    private final boolean isLoggedIn;
    private final ArrayList<DrawerMenuItem> groups;

    public DrawerGroupClickListener(MainActivity activity, boolean isLoggedIn, ArrayList<DrawerMenuItem> groups) {
        this.activity = activity;
        this.isLoggedIn = isLoggedIn;
        this.groups = groups;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        DrawerMenuItem item = groups.get(groupPosition);
        // The intent wins over the title, so a row that has both starts its screen.
        if (item.getIntent() != null) {
            activity.startActivity(item.getIntent());
        } else if (item.getTitleId() == R.string.drawer_explore) {
            // Pager positions follow MainPagerAdapter: 2 is explore and 0 is home.
            activity.viewPager.setCurrentItem(2);
        } else if (item.getTitleId() == R.string.drawer_campaigns) {
            activity.viewPager.setCurrentItem(0);
        } else {
            // products: the list expands it
            return false;
        }
        // Only the three handled cases reach this point. Returning true stops the list's default
        // group handling.
        activity.drawerDialog.dismiss();
        return true;
    }
}
