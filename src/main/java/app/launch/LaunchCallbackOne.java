/*
 * Dialog choice callback on the launch screen: confirming starts ad loading through the activity,
 * and cancelling does nothing.
 */
package app.launch;

import app.core.callback.ObjectChoiceListener;

import com.lb.recordIdentify.app.launch.LaunchActivity;

public class LaunchCallbackOne implements ObjectChoiceListener {
    public final LaunchActivity activity;
    public LaunchCallbackOne(LaunchActivity activity){
        this.activity=activity;
    }
    @Override
    public void onCancel(Object value) {

    }
    @Override
    public void onConfirm(Object value){
        activity.loadAd();
    }
}
