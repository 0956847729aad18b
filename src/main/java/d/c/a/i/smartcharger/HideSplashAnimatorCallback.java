package d.c.a.i.smartcharger;

import android.animation.Animator;

import com.ralravex.supercleaner.screen.smartCharger.SmartChargerActivity;
import com.daimajia.androidanimations.library.YoYo;

public final class HideSplashAnimatorCallback implements YoYo.AnimatorCallback {
    public final SmartChargerActivity smartChargerActivity;

    @Override
    public final void call(Animator animator) {
        // 8 is View.GONE, so the splash leaves the layout when this callback runs.
        this.smartChargerActivity.llSplashCharger.setVisibility(8);
    }

    public HideSplashAnimatorCallback(SmartChargerActivity activity) {
        this.smartChargerActivity = activity;
    }
}
