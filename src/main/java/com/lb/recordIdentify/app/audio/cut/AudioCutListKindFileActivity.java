/*
 * Shows one tab per audio source kind and opens the cutting screen for the file the user picks.
 * initView puts an AudioSourceFragment for each AudioFileTab, except the one whose index is 4,
 * into a pager. It links the tab bar to the pager, then replaces each tab's view with an icon and
 * a label. A pick comes back through onResult, which starts AudioCutActivity with the file path
 * and this class's simple name.
 */
package com.lb.recordIdentify.app.audio.cut;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.databinding.TabsBinding;
import app.audio.list.AudioSourceFragment;
import app.audio.cut.callbacks.CutListState;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.pay.callback2.AppUtils;
import app.fragment.adapter.FragmentListAdapter;
import app.util.UiHandler;

import com.google.android.material.tabs.TabLayout;
import com.lb.recordIdentify.app.audio.AudioFileTab;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.cutAndPlay.AudioCutActivity;
import com.lb.recordIdentify.bean.common.LocalAudio;
import com.lb.recordIdentify.web.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频剪辑列表
 */
public class AudioCutListKindFileActivity extends BaseActivity implements ToolbarListener, AudioSourceFragment.ResultCallback<LocalAudio> {
    //音频列表
    public FragmentListAdapter fragmentAdapter;

    public TabsBinding tabsBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_audio_kind_file;
    }

    @Override
    public void handleIntentExtras(Bundle bundle) {

    }


    @Override
    public void initView() {
        tabsBinding = (TabsBinding) this.binding;
        CutListState cutListState = new CutListState();
        tabsBinding.setTabVm(cutListState);
        tabsBinding.setItem(this);
        ToolbarViewModel state = new ToolbarViewModel();
        state.title2.set("音频裁剪");
        tabsBinding.setState(state);
        ViewGroup.LayoutParams layoutParams = tabsBinding.toolBar.statusBarView.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        tabsBinding.toolBar.statusBarView.setLayoutParams(layoutParams);
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = new ArrayList<>();
        for (AudioFileTab aft : AudioFileTab.values()) {
            // Skips the source whose index is 4; every other value gets its own page, in
            // declaration order.
            if (aft.getIdx() == 4)
                continue;
            // Each fragment gets its source index, 2, and this activity as its result callback,
            // which is how picks reach onResult.
            fragments.add(new AudioSourceFragment(aft.getIdx(), 2, this));
        }
        fragmentAdapter = new FragmentListAdapter(fm, fragments);
        tabsBinding.viewpager.setAdapter(fragmentAdapter);
        tabsBinding.tablayout.setupWithViewPager(tabsBinding.viewpager);
        // Runs after setupWithViewPager has created one tab per page, so getTabAt(i) matches
        // fragmentAdapter item i.
        for (int i = 0; i < fragmentAdapter.getCount(); i++) {
            AudioSourceFragment fragment = (AudioSourceFragment) fragmentAdapter.getItem(i);
            TabLayout.Tab tab = tabsBinding.tablayout.getTabAt(i);
            // The icon and label come from the fragment's own sourceType rather than the loop
            // index, so they stay right despite the skipped value.
            AudioFileTab tabEnum = AudioFileTab.getInstance(fragment.sourceType);
            //设置TAB真正被显示的样式
            View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.tab_kind_file, null);
            TextView text = inflate.findViewById(R.id.tv_tab_tx);
            ImageView icon = inflate.findViewById(R.id.iv_tab_icon);
            icon.setImageDrawable(UiHandler.getDrawable(tabEnum.getResIcon()));
            text.setText(getString(tabEnum.getResName()));
            tab.setCustomView(inflate);
        }
    }

    @Override
    public void initData() {
    }


    @Override
    public void outAct(View view) {
        exitActivity();
    }


    @Override
    public void toolbarRightClick(View view) {
    }

    @Override
    public void onResult(LocalAudio audioItem) {
        Intent intent = new Intent(this, AudioCutActivity.class);
        Bundle bundle = new Bundle();
        // Passes the picked file's path under the key path, and this class's simple name under the
        // key from.
        bundle.putString("path", audioItem.path);
        bundle.putString("from", AudioCutListKindFileActivity.class.getSimpleName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
