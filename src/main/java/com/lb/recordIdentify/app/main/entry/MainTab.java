/*
 * Defines the three tabs of the main screen in display order, each pairing an index with string,
 * color-selector and animated-icon resources and a fragment to show. Each constant builds its
 * fragment once, when the enum is first used. Every caller therefore shares that one instance for
 * the life of the process unless setFragment replaces it.
 */
package com.lb.recordIdentify.app.main.entry;

import app.base.fragment.BaseFragment;
import app.ad.dialog.state.FileListFragment;
import app.ad.dialog.state.HomeFragment;
import app.ad.dialog.state.MeFragment;

import com.lb.recordIdentify.web.R;

public enum MainTab {
    RECORD(0, R.string.act_main_tab_first, R.color.selector_main_tab_tx, R.drawable.animated_microphone_selector, new HomeFragment()),
    FILE(1,R.string.act_main_tab_file, R.color.selector_main_tab_tx,R.drawable.animated_file_selector,new FileListFragment()),
    ME(2,R.string.act_main_tab_me, R.color.selector_main_tab_tx,R.drawable.animated_me_selector,new MeFragment());

    /**
     * Matches the constant's ordinal (0, 1, 2); after setIdx changes it, the two no longer agree.
     */
    public int idx;
    public int resName;
    public int resNameColor;
    public int resIcon;
    public BaseFragment fragment;

    public BaseFragment getFragment() {
        return fragment;
    }

    MainTab(int idx, int resName, int resNameColor, int resIcon,BaseFragment fragment){
        this.idx=idx;
        this.resName=resName;
        this.resNameColor=resNameColor;
        this.resIcon=resIcon;
        this.fragment=fragment;
    }

    public int getIdx() {
        return idx;
    }

    public int getResIcon() {
        return resIcon;
    }

    public int getResName() {
        return resName;
    }

    public int getResNameColor() {
        return resNameColor;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public void setResName(int resName) {
        this.resName = resName;
    }

    public void setResNameColor(int resNameColor) {
        this.resNameColor = resNameColor;
    }
}
