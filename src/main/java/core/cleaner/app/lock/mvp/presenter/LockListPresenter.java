/*
 * Loads lockable apps off the main thread. LoadAppInfoTask shows progress, then asks LockHelper in
 * the background for the apps matching its query. On the main thread it hides progress and hands
 * the list to the view.
 */
package core.cleaner.app.lock.mvp.presenter;

import android.content.Context;
import android.os.AsyncTask;

import com.ralravex.supercleaner.lock.model.CommLockInfo;

import app.core.feature.lock.data.LockHelper;
import core.cleaner.app.lock.mvp.contract.LockListView;

import java.util.List;

public class LockListPresenter {
    public final Context context;
    public final LockListView view;
    public LoadAppInfoTask loadTask;

    public LockListPresenter(Context context, LockListView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * An inner class, so each task holds a reference to the presenter and reaches its context and
     * view.
     */
    public class LoadAppInfoTask extends AsyncTask<Void, Void, List<CommLockInfo>> {
        public final String query;

        public LoadAppInfoTask(String query) {
            this.query = query;
        }

        @Override
        protected void onPreExecute() {
            view.setProgressVisible(true);
        }

        @Override
        protected List<CommLockInfo> doInBackground(Void... voids) {
            // Builds a fresh LockHelper on each run, from the presenter's context.
            return new LockHelper(context).getApps(query);
        }

        @Override
        protected void onPostExecute(List<CommLockInfo> apps) {
            view.setProgressVisible(false);
            view.showAppLists(apps);
        }
    }
}
