/*
 * Shows a three-page pager of static guide images under a spacer sized to the status bar. Each
 * page comes from the same item layout with a different drawable. The one list of page views goes
 * both to the pager adapter and to the next-button listener, so both see the same pages in the
 * same order. Page changes go to a listener that holds the binding, and login checks on resume are
 * switched off for this screen.
 */
package com.lb.recordIdentify.app.launch;

import app.launch.GuidanceNextClickListener;
import app.launch.GuidancePageChangeListener;
import app.launch.GuidancePagerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.databinding.ActivityGuidanceBinding;
import app.pay.callback2.AppUtils;
import app.util.UiHandler;

import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.web.R;

import java.util.ArrayList;

public class GuidanceActivity extends BaseActivity {

    @Override
    public void handleIntentExtras(Bundle extras) {
        setCheckLoginOnResume(false);
    }

    @Override
    public void initView() {
        ActivityGuidanceBinding binding5 = (ActivityGuidanceBinding) binding;
        // The spacer gets the status bar height at runtime, and its params are set back on the
        // view so the new height is applied.
        ViewGroup.LayoutParams layoutParams = binding5.statusBarView.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        binding5.statusBarView.setLayoutParams(layoutParams);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view1 = inflater.inflate(R.layout.item_image_crop_view, null);
        View view2 = inflater.inflate(R.layout.item_image_crop_view, null);
        View view3 = inflater.inflate(R.layout.item_image_crop_view, null);
        // These casts need the item layout's root to be an ImageView; any other root type throws
        // ClassCastException here.
        ImageView imageView1 = (ImageView) view1;
        ImageView imageView2 = (ImageView) view2;
        ImageView imageView3 = (ImageView) view3;

        imageView1.setImageResource(R.drawable.guidance1);
        imageView2.setImageResource(R.drawable.guidance2);
        imageView3.setImageResource(R.drawable.guidance3);
        // List order is page order: index 0 shows guidance1 and index 2 shows guidance3.
        ArrayList<View> viewList = new ArrayList<>();
        viewList.add(imageView1);
        viewList.add(imageView2);
        viewList.add(imageView3);

        GuidancePagerAdapter guidancePagerAdapter = new GuidancePagerAdapter(this, viewList);
        binding5.viewPager.setAdapter(guidancePagerAdapter);
        binding5.viewPager.setOnPageChangeListener(new GuidancePageChangeListener(this, binding5));
        // The indicator is given the first page's image but starts hidden with GONE, so it takes
        // no space at first.
        binding5.indicator.setImageDrawable(UiHandler.getDrawable(R.drawable.guidance1_index));
        binding5.indicator.setVisibility(View.GONE);
        binding5.nextButton.setOnClickListener(new GuidanceNextClickListener(this, binding5, viewList));
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guidance;
    }
}
