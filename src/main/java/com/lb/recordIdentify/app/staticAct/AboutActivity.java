/*
 * Builds an about screen. When the base activity calls initView, the activity binds itself to the
 * layout and shows the installed app's own launcher icon and app name. It also sets up a toolbar
 * titled "关于我们" with the save button and loading indicator hidden, and resizes the status-bar
 * spacer. The back control finishes the activity, and a tap on tvTest goes to an
 * AboutClickListener that holds this activity.
 */
package com.lb.recordIdentify.app.staticAct;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.about.AboutClickListener;
import app.base.action.ActOutListener;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.databinding.BaseVersionBinding;
import app.pay.callback2.AppUtils;
import app.util.UiHandler;

import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.umeng.umzid.R;

public class AboutActivity extends BaseActivity implements ActOutListener, ToolbarListener {
    public int unusedFlag;


    @Override
    public int getLayoutId() {
        return com.lb.recordIdentify.web.R.layout.activity_about;
    }
    @Override
    public void initData() {

    }
    @Override
    public void initView() {
        BaseVersionBinding binding = (BaseVersionBinding)this.binding;
        binding.setItem(this);
        PackageManager packageManger = getPackageManager();
        String packageName = getPackageName();
        try {
            // This looks up the app's own package, so the lookup normally succeeds. If it fails,
            // the stack trace is only printed and the ImageView keeps whatever the layout gave it.
            Drawable icon = packageManger.getApplicationIcon(packageName);
            binding.ivIcon.setImageDrawable(icon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        binding.tvTitle.setText(UiHandler.getString(R.string.app_name));
        binding.setItem(this);
        ToolbarViewModel state = new ToolbarViewModel();
        state.title.set("关于我们");
        state.showSaveButton.set(false);
        state.showLoading.set(false);
        state.saveColorRes.set(com.lb.recordIdentify.web.R.color.color_DCDDE3);
        binding.setState(state);

        // The spacer view at the top of the toolbar gets its height from
        // AppUtils.getStatusBarHeight. Other screens repeat the same three steps.
        ViewGroup.LayoutParams Lp = binding.toolBar.statusBarView.getLayoutParams();
        Lp.height = AppUtils.getStatusBarHeight();
        binding.toolBar.statusBarView.setLayoutParams(Lp);

        binding.tvTest.setOnClickListener(new AboutClickListener(this));
    }

    @Override
    public void handleIntentExtras(Bundle extras) {

    }
    @Override
    public void outAct(View view) {
        // This is the ActOutListener callback. finish() closes the screen without setting a
        // result.
        finish();
    }
    @Override
    public void toolbarRightClick(View v) {

    }

}
