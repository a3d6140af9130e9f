/*
 * Reports every tab switch by passing the new tab id and the value 1 to
 * EventTracker.reportFunctionEnterOut.
 */
package main.callback;

import android.widget.TabHost;

import app.analytics.EventTracker;

import com.lb.recordIdentify.app.main.MainActivity;

public class MainTabChangeListener implements TabHost.OnTabChangeListener {

    public MainTabChangeListener(MainActivity activity) {

    }



    @Override
    public void onTabChanged(String tabId) {
        EventTracker.getInstance().reportFunctionEnterOut(tabId, 1);
    }


}
