/*
 * Screen contract for the lockable-app list: it receives the loaded apps and shows or hides a
 * progress indicator.
 */
package core.cleaner.app.lock.mvp.contract;

import com.ralravex.supercleaner.lock.model.CommLockInfo;

import java.util.List;

public interface LockListView {
    void showAppLists(List<CommLockInfo> appInfoModels);

    void setProgressVisible(boolean visible);
}
