// Stand-in for the AppLovin ad SDK (not served by any registry): it reports initialisation at
// once, with no network and no ads.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    /**
     * Returns a new object on every call, while the AppLovin SDK returns one shared instance.
     */
    public static AppLovinSdk getInstance(Context context) {
        return new AppLovinSdk();
    }

    /**
     * The provider argument is ignored here.
     */
    public void setMediationProvider(String provider) {
    }

    public void initializeSdk(SdkInitializationListener listener) {
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }
}
