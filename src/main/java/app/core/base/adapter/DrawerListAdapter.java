/*
 * Expandable list adapter for the drawer. Entries come from a list, and their children from a map
 * keyed by the entry's position. The list view asks for counts, items and rows; group and child
 * rows share one bind step that sets an icon and a title.
 */
package app.core.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.DrawerMenuItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The drawer's entries, each with its icon and title; the children of an entry are keyed by the
 * entry's position.
 */
public class DrawerListAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater inflater;
    private final ArrayList<DrawerMenuItem> groups;
    /**
     * The key is the group's position in groups, so reordering groups requires rekeying this map.
     */
    private final HashMap<Integer, ArrayList<DrawerMenuItem>> children;

    public DrawerListAdapter(Context context, ArrayList<DrawerMenuItem> groups, HashMap<Integer, ArrayList<DrawerMenuItem>> children) {
        this.inflater = LayoutInflater.from(context);
        this.groups = groups;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<DrawerMenuItem> items = children.get(groupPosition);
        // A group with no map entry has zero children, so it expands to nothing.
        return items == null ? 0 : items.size();
    }

    @Override
    public DrawerMenuItem getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public DrawerMenuItem getChild(int groupPosition, int childPosition) {
        // Called only for counts above zero, so the map entry exists when this runs.
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids; a child id is unique only within its group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // The list view treats the position ids above as stable.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return bind(getGroup(groupPosition), R.layout.drawer_group_item, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return bind(getChild(groupPosition, childPosition), R.layout.drawer_child_item, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected, so taps on children are delivered.
        return true;
    }

    /**
     * Both row layouts must contain iconImageView and titleTextView, because the same lookups run
     * for groups and children.
     */
    private View bind(DrawerMenuItem item, int layout, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; a reused row always has the layout of its own kind,
        // group or child.
        View view = convertView != null ? convertView : inflater.inflate(layout, parent, false);
        ((ImageView) view.findViewById(R.id.iconImageView)).setImageResource(item.getIcon());
        ((TextView) view.findViewById(R.id.titleTextView)).setText(item.getTitleId());
        return view;
    }
}
