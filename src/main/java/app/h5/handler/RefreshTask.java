/*
 * Makes the bridge's activity leave through its back-exit path; no page is reloaded here.
 */
package app.h5.handler;

import com.lb.recordIdentify.app.h5.H5Activity;

public class RefreshTask implements Runnable {
    private final H5Activity.JavaScriptBridge bridge;

    public RefreshTask(H5Activity.JavaScriptBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.activity.exitOnBack();
    }
}
