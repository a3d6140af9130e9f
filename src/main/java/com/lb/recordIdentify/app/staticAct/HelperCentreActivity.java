/*
 * Shows a static help screen. initView binds the activity as the layout's item, and outAct closes
 * the screen by finishing it. No extras or data are read.
 */
package com.lb.recordIdentify.app.staticAct;

import android.os.Bundle;
import android.view.View;

import app.base.action.ActOutListener;
import app.databinding.HelperCentreBinding;

import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.web.R;

public class HelperCentreActivity extends BaseActivity implements ActOutListener{
	@Override
	public int getLayoutId() {
		return R.layout.activity_helper_centre;
	}
	@Override
	public void initData() {

	}
	@Override
	public void initView() {
		HelperCentreBinding binding = (HelperCentreBinding) this.binding;
		binding.setItem(this);
	}

	@Override
	public void outAct(View view) {
		this.finish();
	}

	@Override
	public void handleIntentExtras(Bundle extras) {

	}



}
