/*
 * Feeds an ExpandableListView from an ordered header list and a map from header text to that
 * header's child strings, so every child lookup goes through the header's text. Group and child
 * rows both come from textRow, which refills a recycled view or inflates one of Android's built-in
 * single-TextView layouts. The list and map are kept by reference, not copied, so later changes to
 * them show the next time the list view asks for rows.
 */
package forts.in.india;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Expandable list of headers in the given order; each header's children are the list that the
 * map holds for it.
 */
public class MonthAdapter extends BaseExpandableListAdapter {
    private final LayoutInflater inflater;
    private final List<String> headers;
    private final Map<String, List<String>> children;

    public MonthAdapter(Context context, List<String> headers, Map<String, List<String>> children) {
        this.inflater = LayoutInflater.from(context);
        this.headers = headers;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        return headers.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A header with no entry in the map makes get return null, so this and getChild throw
        // NullPointerException; every header needs a list, even an empty one. Two equal headers
        // share one child list.
        return children.get(headers.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return headers.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(headers.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which shift when the lists change, so they are reported as not
        // stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return textRow(android.R.layout.simple_expandable_list_item_1, getGroup(groupPosition), convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        return textRow(android.R.layout.simple_list_item_1, getChild(groupPosition, childPosition), convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false makes child rows non-selectable, so taps on them reach no child click
        // listener.
        return false;
    }

    private View textRow(int layout, Object text, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; ExpandableListView hands group views back for groups
        // and child views for children, so each keeps its own layout, and both layouts have a
        // TextView as their root, which the cast needs.
        TextView row = (TextView) (convertView != null ? convertView : inflater.inflate(layout, parent, false));
        // The cast holds because headers and children are typed as Strings.
        row.setText((String) text);
        return row;
    }
}
