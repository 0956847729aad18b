// Stand-in for the AppLovin ad SDK: a plain view whose loadAd loads and shows no ad and destroy frees nothing.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MaxAdView extends View {
    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
