/*
 * Tools screen fragment that fills two vertical lists, clean/boost and security, each from its
 * PackageListConfig entry through its own FunctionAdapter. Both adapters report taps back to this
 * fragment, which passes the chosen function type to openScreen. A banner ad is loaded with the
 * view and destroyed with it.
 */
package com.ralravex.supercleaner.screen.main.tool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.adapter.FunctionAdapter;
import com.applovin.mediation.ads.MaxAdView;

import app.guide.CleanFragment;
import common.cleaner.core.config.PackageListConfig;

public class FragmentTool extends CleanFragment implements FunctionAdapter.OnItemClickListener {
    @BindView(R.id.rcv_security)
    public RecyclerView rcvSecurity;
    @BindView(R.id.rcv_clean_boost)
    public RecyclerView rcvCleanBoost;
    public FunctionAdapter securityAdapter;
    public FunctionAdapter cleanBoostAdapter;

    public MaxAdView bannerAdView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tool_new,container,false);
        ButterKnife.bind(this,rootView);

        // The adapters are created after ButterKnife.bind, because the RecyclerView fields are
        // only set by the binding.
        cleanBoostAdapter = new FunctionAdapter(PackageListConfig.CLEAN_BOOST,PackageListConfig.Orientation.VERTICAL);
        rcvCleanBoost.setAdapter(cleanBoostAdapter);

        securityAdapter = new FunctionAdapter(PackageListConfig.SECURITY,PackageListConfig.Orientation.VERTICAL);
        rcvSecurity.setAdapter(securityAdapter);

        // With this fragment as the listener on both adapters, one onItemClick serves both lists,
        // and the item's function type alone decides the screen.
        cleanBoostAdapter.listener = this;
        securityAdapter.listener = this;
        return rootView;
    }

    @Override
    public void onItemClick(PackageListConfig.FunctionType functionType) {
        openScreen(functionType);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bannerAdView = view.findViewById(R.id.banner_ad_view_tool);
        bannerAdView.loadAd();
    }

    @Override
    public void onDestroyView() {
        // The ad is released before super, pairing with the loadAd call made when the view was
        // created.
        bannerAdView.destroy();
        super.onDestroyView();
    }
}
