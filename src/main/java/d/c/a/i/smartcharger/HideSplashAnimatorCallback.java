/*
 * YoYo animator callback that sets the charger splash layout to GONE when the animation invokes
 * it, so the layout also stops taking up space. The Animator argument is not used.
 */
package d.c.a.i.smartcharger;

import android.animation.Animator;
import android.view.View;

import com.ralravex.supercleaner.screen.smartCharger.SmartChargerActivity;
import com.daimajia.androidanimations.library.YoYo;

public final class HideSplashAnimatorCallback implements YoYo.AnimatorCallback {
    public final SmartChargerActivity activity;

    @Override
    public final void call(Animator animator) {
        activity.llSplashCharger.setVisibility(View.GONE);
    }

    public HideSplashAnimatorCallback(SmartChargerActivity activity) {
        this.activity = activity;
    }
}
