/*
 * Binds views from the result screen's layout to fields of a ResultAcitvity. The constructor does
 * this in one pass: it looks up each id in the given root view, checks the view's type and assigns
 * it to the target. It must run after the layout has been inflated into source. A missing id or
 * wrong type throws at that point, and no field after it gets set.
 */
package com.ralravex.supercleaner.screen.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.a2tag.utils.phonecleaner.light.R;
import com.airbnb.lottie.LottieAnimationView;

public class ResultAcitvity_ViewBinding implements Unbinder {
    /**
     * Does nothing, so every field set in the constructor keeps its view after this call.
     */
    @Override
    public void unbind() {

    }

    /**
     * Each lookup goes through ButterKnife Utils: findRequiredView throws IllegalStateException
     * naming the quoted field when the id is absent, and castView throws when the view is not of
     * the given class.
     */
    public ResultAcitvity_ViewBinding(ResultAcitvity target, View source) {
        target.rcvFunctionSuggest = Utils.castView(Utils.findRequiredView(source, R.id.rcv_funtion_suggest, "field 'rcvFunctionSuggest'"), R.id.rcv_funtion_suggest, "field 'rcvFunctionSuggest'", RecyclerView.class);
        target.tvToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        target.imBack = Utils.castView(Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBack'"), R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
        target.imgDone = Utils.castView(Utils.findRequiredView(source, R.id.imgDone, "field 'imgDone'"), R.id.imgDone, "field 'imgDone'", LottieAnimationView.class);
        // Only looked up and checked; not stored on the activity
        Utils.castView(Utils.findRequiredView(source, R.id.img_congratulations, "field 'imCongratulation'"), R.id.img_congratulations, "field 'imCongratulation'", LottieAnimationView.class);
        target.scvInfor = Utils.castView(Utils.findRequiredView(source, R.id.ll_infor, "field 'scvInfor'"), R.id.ll_infor, "field 'scvInfor'", NestedScrollView.class);
        // These four are stored as plain View without castView, so only their presence is checked,
        // not their type.
        target.llDone = Utils.findRequiredView(source, R.id.ll_done, "field 'llDone'");
        target.llMainResult = Utils.findRequiredView(source, R.id.ll_main_result, "field 'llMainResult'");
        target.llBackground = Utils.findRequiredView(source, R.id.ll_background, "field 'llBackground'");
        target.llToolbar = Utils.findRequiredView(source, R.id.layout_padding, "field 'llToolbar'");
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    }
}
