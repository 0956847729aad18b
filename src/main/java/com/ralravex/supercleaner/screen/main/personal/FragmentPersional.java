/*
 * Shows a personal screen fragment that binds its views with ButterKnife and writes a header from
 * the app name and a count of days since install, read from shared preferences. It loads a banner
 * ad with the view and destroys the ad with it. Taps on six rows all reach one click handler. By
 * the tapped view's id, that handler opens settings, composes a feedback email, opens the upgrade
 * flow, opens one of two links from string resources, or sends a plain-text share.
 */
package com.ralravex.supercleaner.screen.main.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.screen.setting.SettingActivity;
import com.applovin.mediation.ads.MaxAdView;

import app.guide.CleanFragment;

public class FragmentPersional extends CleanFragment {
    @BindView(R.id.tv_header_persional)
    public TextView tvPersionalHeader;
    public MaxAdView bannerAdView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_persional_new,container,false);
        // Binding has to come before the header text is set, because tvPersionalHeader is only
        // assigned by the binding.
        ButterKnife.bind(this,rootView);

        // whole days since the app was installed, shown as at least one
        long currTime = System.currentTimeMillis();
        // If the install-time key was never written, the default 0 makes the difference the whole
        // time since the epoch.
        long saveTime  = AppUtils.preferences.getLong("time install app",0);
        // Integer division by 86,400,000 ms truncates: an install 1.5 days ago (129,600,000 ms)
        // gives 1, and an install under a day ago gives 0.
        int timeUseApp = (int) ((currTime - saveTime)/(1000*60*60*24));
        if(timeUseApp== 0){
            timeUseApp = 1;
        }


        // The resource string is formatted with the app name and the day count as its two
        // arguments.
        tvPersionalHeader.setText(activity().getString(R.string.has_protected_your_phone,string(R.string.app_name),String.valueOf(timeUseApp)));
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bannerAdView = view.findViewById(R.id.banner_ad_view_personal);
        // The banner is found in the finished view and loaded here, and onDestroyView releases it,
        // so the two calls pair up once per view lifetime.
        bannerAdView.loadAd();
    }

    @Override
    public void onDestroyView() {
        // The ad is destroyed before super so it is released while its view still exists.
        bannerAdView.destroy();
        super.onDestroyView();
    }

    @OnClick({R.id.ll_settings,R.id.ll_feedback,R.id.ll_game,R.id.ll_like_fb,R.id.ll_upgrade,R.id.ll_share})
    public void click(View view) {
        switch (view.getId()){
            case R.id.ll_settings:
                startScreen(new Intent(context(), SettingActivity.class));
                break;
            case R.id.ll_feedback:
                AppUtils.sendFeedbackEmail(context(), string(R.string.email_feedback), string(R.string.Title_email));
                break;
            case R.id.ll_upgrade:
                AppUtils.openUpgrade(context());
                break;
            case R.id.ll_like_fb: {
                String link = activity().getString(R.string.link_fb);
                // Any exception from parsing or starting the view intent, such as no app to handle
                // the link, is caught and ignored, so the tap has no effect.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(link));
                    context().startActivity(intent);
                } catch (Exception exception) {}
                break;
            }
            case R.id.ll_game: {
                String link = activity().getString(R.string.link_store_more_app);
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(link));
                    context().startActivity(intent);
                } catch (Exception exception){}
                break;
            }
            case R.id.ll_share:
                String shareBody = "Check out the App at: https://play.google.com/store/apps/details?id="+context().getPackageName();

                // Builds an implicit send intent of type text/plain whose text ends with this
                // app's package name.
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

                context().startActivity(sharingIntent);
                break;
        }
    }
}
