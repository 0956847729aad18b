/*
 * Shows the outcome of one function and a list of the others to try next. The function comes from
 * the "function" extra and the message from "detail", with a default text when that extra is
 * absent. The suggestions are every type in CLEAN_BOOST and then SECURITY, minus the one just run.
 * They go to a vertical FunctionAdapter whose taps are handled by ResultFunctionClickListener.
 */
package com.ralravex.supercleaner.screen.result;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.a2tag.utils.phonecleaner.light.R;
import com.airbnb.lottie.LottieAnimationView;
import com.ralravex.supercleaner.adapter.FunctionAdapter;

import common.cleaner.core.config.PackageListConfig;
import common.cleaner.core.event.bus.EventManager;
import common.cleaner.core.event.bus.message.RefreshEvent;
import d.c.a.i.result.ResultFunctionClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Says what a function did and suggests the other functions. Opening it refreshes the home tab.
 */
public class ResultAcitvity extends AppCompatActivity {
    public RecyclerView rcvFunctionSuggest;
    public TextView tvToolbar;
    public ImageView imBack;
    public LottieAnimationView imgDone;
    public NestedScrollView scvInfor;
    public View llDone;
    public View llMainResult;
    public View llBackground;
    public View llToolbar;
    public TextView tvTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);
        // A missing "function" extra is passed to fromCode as 0.
        PackageListConfig.FunctionType functionType = PackageListConfig.fromCode(getIntent().getIntExtra("function", 0));
        tvToolbar.setText(functionType.title);
        String detail = getIntent().getStringExtra("detail");
        tvTitle.setText(detail != null ? detail : getString(R.string.result_done));
        imBack.setOnClickListener(view -> finish());
        List<PackageListConfig.FunctionType> others = new ArrayList<>();
        // Order is kept, with CLEAN_BOOST entries first; a type present in both arrays would be
        // added twice.
        for (PackageListConfig.FunctionType[] list : new PackageListConfig.FunctionType[][]{PackageListConfig.CLEAN_BOOST, PackageListConfig.SECURITY}) {
            for (PackageListConfig.FunctionType type : list) {
                if (type != functionType) {
                    others.add(type);
                }
            }
        }
        FunctionAdapter adapter = new FunctionAdapter(others.toArray(new PackageListConfig.FunctionType[0]), PackageListConfig.Orientation.VERTICAL);
        adapter.listener = new ResultFunctionClickListener(this);
        rcvFunctionSuggest.setAdapter(adapter);
        // Posted at the end of every onCreate, so a recreated screen posts it again.
        EventManager.getInstance().post(new RefreshEvent());
    }
}
