/*
 * Shows one piece of material text and its category tag, read from the "content" and "contentType"
 * intent extras. The toolbar is titled "文案详情" and uses the same status-bar spacer sizing as the
 * other screens. The confirm button is handled by a BackClickListener holding this activity.
 * TxMaterialActivity, which opens this screen, forwards a result only when one comes back with a
 * non-null intent.
 */
package com.lb.recordIdentify.app.txToSpeech;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.audio.cut.callbacks.CutListState;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.databinding.ConfirmBaseBinding;
import app.pay.callback2.AppUtils;
import app.dalnonex.BackClickListener;

import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.web.R;

public class TxMaterialDetailActivity extends BaseActivity implements ToolbarListener, View.OnClickListener {


    public ConfirmBaseBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tx_material_detail;
    }

    @Override
    public void handleIntentExtras(Bundle extras) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding = (ConfirmBaseBinding) super.binding;
        binding.setCallbackData(new CutListState());
        binding.setTabData(this);
        ToolbarViewModel state = new ToolbarViewModel();
        state.title.set("文案详情");
        binding.setPageData(state);
        ViewGroup.LayoutParams Lp = binding.bar.statusBarView.getLayoutParams();
        Lp.height = AppUtils.getStatusBarHeight();
        binding.bar.statusBarView.setLayoutParams(Lp);
        // A missing extra yields null. TextView.setText treats null as empty text, so the field
        // just shows nothing.
        String contentType = getIntent().getStringExtra("contentType");
        String content = getIntent().getStringExtra("content");
        binding.tvTags.setText(contentType);
        binding.tvContent.setText(content);
        binding.confirmButton.setOnClickListener(new BackClickListener(this));

    }

    @Override
    public void toolbarRightClick(View v) {

    }

    @Override
    public void outAct(View view) {
        // The toolbar back action sets no result here before leaving.
        exitActivity();
    }

    /**
     * view层回调事件处理
     */
    @Override
    public void onClick(View v) {

    }
}
