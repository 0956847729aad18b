/*
 * Feeds an ExpandableListView from a list of AppGroup: each group is a header and its apps are the
 * rows beneath it. Ids are plain positions, so hasStableIds returns false. The list is read
 * directly, so any change to it needs notifyDataSetChanged. listener must be set before any row is
 * tapped.
 */
package cleaner.core.app.adapter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.a2tag.utils.phonecleaner.light.R;

import cleaner.core.app.model.AppGroup;

import java.util.List;

/** Each app group with its count; under it each app with its icon and label. A tap on an app goes to listener. */
public class AppGroupAdapter extends BaseExpandableListAdapter {
    public interface AppGroupClickListener {
        void onAppClick(ApplicationInfo app);
    }

    public final List<AppGroup> groups;
    public AppGroupClickListener listener;

    public AppGroupAdapter(List<AppGroup> groups) {
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).apps.size();
    }

    @Override
    public AppGroup getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public ApplicationInfo getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).apps.get(childPosition);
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
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The platform header layout is a single TextView, which is why the recycled or inflated
        // view is cast to one.
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_expandable_list_item_1, parent, false));
        AppGroup group = getGroup(groupPosition);
        // Shows the group's count field, not apps.size(), so whoever builds the group must keep
        // the two in step.
        view.setText(group.title + " (" + group.count + ")");
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_app, parent, false);
        ApplicationInfo app = getChild(groupPosition, childPosition);
        // The icon and label are loaded from the package manager on every bind, on the main
        // thread.
        PackageManager packageManager = parent.getContext().getPackageManager();
        ((ImageView) view.findViewById(R.id.im_icon)).setImageDrawable(app.loadIcon(packageManager));
        ((TextView) view.findViewById(R.id.tv_name)).setText(app.loadLabel(packageManager));
        // Set on every bind so that a recycled row reports the app it now shows; a null listener
        // throws when a row is tapped.
        view.setOnClickListener(v -> listener.onAppClick(app));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list treat app rows as selectable.
        return true;
    }
}
