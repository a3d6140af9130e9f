/*
 * Runs the main screen's tabs with fragments placed in one container view instead of TabHost's own
 * content views. addTab records each tab in tabs, and doTabChanged builds one transaction that
 * hides the last tab's fragment and adds or shows the new one. onAttachedToWindow finds fragments
 * the fragment manager has restored, hides every one not on the current tab and then shows the
 * current tab's. The attached flag holds tab changes back until then, so setup must run before
 * addTab and before the view is attached.
 */
package com.lb.recordIdentify.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.view.SavedStateCreator;

import java.util.ArrayList;

/**
 * The main screen's tab host. Each tab's fragment is made once, on its first selection, and then
 * kept with its view: a tab change hides the last tab's fragment and shows the new one, so a
 * fragment's initView runs only once.
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    /**
     * Pairs a tab's tag with the fragment class and arguments used to make its fragment.
     */
    public static final class TabInfo {
        public final String tag;
        public final Class<?> clss;
        public final Bundle args;
        /**
         * Stays null until the tab is first chosen, or until a restored fragment with this tag is
         * found.
         */
        public Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    /** Keeps the selected tab's tag across a rebuild of the screen. */
    public static class SavedState extends BaseSavedState {
        /**
         * The creator builds the saved state that onRestoreInstanceState reads back.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        public String curTab;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            curTab = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(curTab);
        }
    }

    /**
     * Kept in the order addTab was called; doTabChanged searches it by tag.
     */
    public final ArrayList<TabInfo> tabs = new ArrayList<>();
    public Context context;
    public FragmentManager fragmentManager;
    public int containerId;
    public OnTabChangeListener onTabChangeListener;
    /**
     * The tab whose fragment is shown now; null before any tab has been shown.
     */
    public TabInfo lastTab;
    /**
     * Set by onAttachedToWindow and cleared by onDetachedFromWindow; while it is false, tab
     * changes only update TabHost and the listener.
     */
    public boolean attached;

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The host registers itself with TabHost as the listener; the override below keeps an
        // outside listener apart, so the host's own handling is never replaced.
        super.setOnTabChangedListener(this);
    }

    /** The fragments go into the view containerId; the layout holds the tab widget and content. */
    public void setup(Context context, FragmentManager manager, int containerId) {
        // TabHost's setup looks up its tab widget and content views in the layout, so it must run
        // before any addTab.
        super.setup();
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        onTabChangeListener = l;
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // TabHost needs a content view for each tab; an empty View takes its place, since the
        // fragments go into containerId.
        tabSpec.setContent(tag -> new View(context));
        TabInfo info = new TabInfo(tabSpec.getTag(), clss, args);
        // Before attach, nothing is looked up here; onAttachedToWindow does it for every tab.
        if (attached) {
            // a fragment restored by the fragment manager stays hidden until its tab is chosen
            info.fragment = fragmentManager.findFragmentByTag(info.tag);
            if (info.fragment != null && !info.fragment.isHidden()) {
                fragmentManager.beginTransaction().hide(info.fragment).commit();
            }
        }
        tabs.add(info);
        addTab(tabSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        String currentTag = getCurrentTabTag();
        FragmentTransaction ft = null;
        // fragments restored by the fragment manager: the current tab's stays, the others hide
        for (TabInfo tab : tabs) {
            tab.fragment = fragmentManager.findFragmentByTag(tab.tag);
            if (tab.fragment != null && !tab.fragment.isHidden()) {
                if (tab.tag.equals(currentTag)) {
                    lastTab = tab;
                } else {
                    if (ft == null) {
                        ft = fragmentManager.beginTransaction();
                    }
                    ft.hide(tab.fragment);
                }
            }
        }
        // The flag is set before doTabChanged, which creates the fragment for the current tab if
        // none was restored.
        attached = true;
        ft = doTabChanged(currentTag, ft);
        if (ft != null) {
            ft.commit();
            // Runs the transaction now, so the current tab's fragment exists before the first
            // frame.
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState ss = new SavedState(super.onSaveInstanceState());
        ss.curTab = getCurrentTabTag();
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Any state not saved by this class goes straight to TabHost.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        setCurrentTabByTag(ss.curTab);
    }

    @Override
    public void onTabChanged(String tabId) {
        // Before attach, onAttachedToWindow shows the current tab later.
        if (attached) {
            FragmentTransaction ft = doTabChanged(tabId, null);
            if (ft != null) {
                ft.commit();
            }
        }
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChanged(tabId);
        }
    }

    /** Hides the last tab's fragment and shows the new tab's, making it on its first selection. */
    public FragmentTransaction doTabChanged(String tag, FragmentTransaction ft) {
        TabInfo newTab = null;
        // The loop does not stop at a match, so with duplicate tags the last one wins; an unknown
        // tag leaves newTab null, so the last fragment is hidden and none is shown.
        for (TabInfo tab : tabs) {
            if (tab.tag.equals(tag)) {
                newTab = tab;
            }
        }
        // Choosing the tab that is already shown returns ft as it came in, which can be null.
        if (lastTab != newTab) {
            if (ft == null) {
                ft = fragmentManager.beginTransaction();
            }
            if (lastTab != null && lastTab.fragment != null) {
                ft.hide(lastTab.fragment);
            }
            if (newTab != null) {
                if (newTab.fragment == null) {
                    // The fragment is built through the fragment manager's factory by class name,
                    // the same way the manager rebuilds it after a restore.
                    newTab.fragment = fragmentManager.getFragmentFactory()
                            .instantiate(context.getClassLoader(), newTab.clss.getName());
                    newTab.fragment.setArguments(newTab.args);
                    // The tab's tag is given to add so that findFragmentByTag can find this
                    // fragment again after a rebuild.
                    ft.add(containerId, newTab.fragment, newTab.tag);
                } else {
                    ft.show(newTab.fragment);
                }
            }
            lastTab = newTab;
        }
        return ft;
    }
}
