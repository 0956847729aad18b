/*
 * Thin wrappers over fragment calls, plus a route from a tab to its hosting activity's openScreen.
 */
package app.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import common.cleaner.core.config.PackageListConfig;

/** A tab of the main screen; functions open through its BaseCleanActivity. */
public class CleanFragment extends Fragment {
    public Activity activity() {
        return getActivity();
    }

    public Context context() {
        return getContext();
    }

    public String string(int resId) {
        return getString(resId);
    }

    public void startScreen(Intent intent) {
        startActivity(intent);
    }

    /**
     * Works only while the fragment is attached to a BaseCleanActivity. Any other host throws
     * ClassCastException, and while detached getActivity is null and the call throws
     * NullPointerException.
     */
    public void openScreen(PackageListConfig.FunctionType functionType) {
        ((BaseCleanActivity) getActivity()).openScreen(functionType);
    }
}
