/*
 * Builds a list screen of lock entries from the "data" argument. This class keeps only system apps
 * and its UserAppFragment subclass keeps only user apps, each shown through a LockAppAdapter in a
 * plain ListView.
 */
package core.cleaner.app.lock.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.ralravex.supercleaner.lock.model.CommLockInfo;

public class SystemAppFragment extends Fragment {
    public LockAppAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new LockAppAdapter(getContext());
        // requireArguments throws when no arguments were set, so whoever creates the fragment must
        // pass a parcelable list under "data".
        for (CommLockInfo info : requireArguments().<CommLockInfo>getParcelableArrayList("data")) {
            // The right side picks the kind. On this class it is false, so only entries whose
            // isSysApp is true pass; on UserAppFragment it is true, so only user apps pass.
            if (info.isSysApp() != this instanceof UserAppFragment) {
                adapter.add(info);
            }
        }
        ListView listView = new ListView(getContext());
        listView.setAdapter(adapter);
        return listView;
    }
}
