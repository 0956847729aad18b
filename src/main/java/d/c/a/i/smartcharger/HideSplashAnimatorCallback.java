package d.c.a.i.smartcharger;

import android.animation.Animator;
import android.view.View;

import com.ralravex.supercleaner.screen.smartCharger.SmartChargerActivity;
import com.daimajia.androidanimations.library.YoYo;

public final class HideSplashAnimatorCallback implements YoYo.AnimatorCallback {
    public final SmartChargerActivity smartChargerActivity;

    @Override
    public final void call(Animator animator) {
        this.smartChargerActivity.llSplashCharger.setVisibility(View.GONE);
    }

    public HideSplashAnimatorCallback(SmartChargerActivity activity) {
        this.smartChargerActivity = activity;
    }
}
