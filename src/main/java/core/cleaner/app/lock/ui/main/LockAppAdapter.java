/*
 * List adapter whose rows show an app's icon and name with a switch. The switch reflects the app's
 * lock state and changes it through LockHelper, and rows are recycled.
 */
package core.cleaner.app.lock.ui.main;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.lock.model.CommLockInfo;

import app.core.feature.lock.data.LockHelper;

public class LockAppAdapter extends ArrayAdapter<CommLockInfo> {
    public final LockHelper lockHelper;

    public LockAppAdapter(Context context) {
        super(context, 0);
        lockHelper = new LockHelper(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // A row is inflated only when no recycled view is offered.
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_lock_app, parent, false);
        }
        CommLockInfo info = getItem(position);
        PackageManager packageManager = getContext().getPackageManager();
        ImageView icon = view.findViewById(R.id.app_icon);
        try {
            icon.setImageDrawable(packageManager.getApplicationIcon(info.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package can no longer be found, the row falls back to the system's default
            // activity icon.
            icon.setImageDrawable(packageManager.getDefaultActivityIcon());
        }
        CompoundButton lockSwitch = view.findViewById(R.id.sw_lock);
        // The old listener must be removed before setChecked on a recycled row. Otherwise, setting
        // the new state would fire the previous row's listener and change another app's lock.
        lockSwitch.setOnCheckedChangeListener(null);
        lockSwitch.setText(info.appName);
        // The state is read from LockHelper on every bind rather than cached in the item.
        lockSwitch.setChecked(lockHelper.isLocked(info.packageName));
        // The lambda captures this row's package, so a toggle changes the app currently shown.
        lockSwitch.setOnCheckedChangeListener((button, checked) -> lockHelper.setLocked(info.packageName, checked));
        return view;
    }
}
