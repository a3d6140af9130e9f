/*
 * Shows audio sources as tabs and opens AudioSplitActivity for the file the user picks. There is
 * one AudioSourceFragment per AudioFileTab value except the one with index 4. Each fragment gets
 * this activity as its result callback, so a pick arrives in onResult, and its path becomes the
 * path extra that AudioSplitActivity reads. After the pager is bound, each tab gets a custom icon
 * and label looked up from its fragment's source type.
 */
package com.lb.recordIdentify.app.audio.split;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import app.analytics.EventTracker;
import com.lb.recordIdentify.app.audio.AudioFileTab;
import app.audio.list.AudioSourceFragment;
import app.audio.cut.callbacks.CutListState;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.fragment.adapter.FragmentListAdapter;
import app.pay.callback2.AppUtils;
import com.lb.recordIdentify.bean.common.LocalAudio;
import app.databinding.TabsBinding;
import app.util.UiHandler;
import com.lb.recordIdentify.web.R;

import java.util.ArrayList;
import java.util.List;

public class AudioSplitListKindFileActivity extends BaseActivity implements ToolbarListener,
        AudioSourceFragment.ResultCallback<LocalAudio> {
    public TabsBinding tabsBinding;
    public FragmentListAdapter pagerAdapter;

    @Override
    public void onResult(LocalAudio audio) {
        Bundle bundle = new Bundle();
        // The key must match the one AudioSplitActivity reads; an empty path there shows an error
        // and closes that screen.
        bundle.putString("path", audio.path);

        openActivityWithExtras(AudioSplitActivity.class, bundle);
        EventTracker.getInstance().reportAudioSplitClick("liststartcut");
    }

    @Override
    public void handleIntentExtras(Bundle extras) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_audio_kind_file;
    }

    @Override
    public void initView() {
        tabsBinding = (TabsBinding) binding;
        tabsBinding.setTabVm(new CutListState());
        tabsBinding.setItem(this);
        //初始化toolbar
        ToolbarViewModel state = new ToolbarViewModel();
        state.title.set("音频分割");
        tabsBinding.setState(state);
        //处理statusbar
        ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) tabsBinding.toolBar.statusBarView.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        tabsBinding.toolBar.statusBarView.setLayoutParams(layoutParams);
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> list = new ArrayList<>();
        for (AudioFileTab item :
                AudioFileTab.values()) {
            // Skips index 4. Every other value becomes a fragment in enum order, with 1 passed as
            // the second argument.
            if (item.getIdx() != 4) {
                int type = item.getIdx();
                AudioSourceFragment fragment = new AudioSourceFragment(type,
                        1, this);
                list.add(fragment);
            }
        }
        pagerAdapter = new FragmentListAdapter(fm, list);
        // 为ViewPager设置适配器
        tabsBinding.viewpager.setAdapter(pagerAdapter);
        // 将ViewPager和TabLayout绑定
        tabsBinding.tablayout.setupWithViewPager(tabsBinding.viewpager);
        // Runs after setupWithViewPager so the tabs exist. Tab i pairs with pager item i, and its
        // icon and label come from that fragment's sourceType.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            AudioSourceFragment fragment = (AudioSourceFragment) pagerAdapter.getItem(i);
            TabLayout.Tab tab = tabsBinding.tablayout.getTabAt(i);
            AudioFileTab item = AudioFileTab.getInstance(fragment.sourceType);
            // Inflated without a parent and then set as the tab's custom view.
            View view =
                    LayoutInflater.from(getApplicationContext()).inflate(R.layout.tab_kind_file, null);//自定义
            TextView tv_tab = (TextView) view.findViewById(R.id.tv_tab_tx);
            ImageView iv_tab = (ImageView) view.findViewById(R.id.iv_tab_icon);
            iv_tab.setImageDrawable(UiHandler.getDrawable(item.getResIcon()));
            tv_tab.setText(getString(item.getResName()));
            tab.setCustomView(view);
        }

    }

    @Override
    public void initData() {
    }

    @Override
    public void outAct(View view) {
        // Back closes through exitActivity here, not through exitOnBack.
        exitActivity();
    }

    @Override
    public void toolbarRightClick(View view) {

    }
}
