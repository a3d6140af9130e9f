/*
 * Choice callback for the first-launch dialog. Confirming stores firstLaunch as false in shared
 * preferences and moves on to the main screen after a delay. Cancelling closes the launch
 * activity.
 */
package app.launch;

import app.core.callback.ObjectChoiceListener;
import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.launch.LaunchActivity;

public class FirstLaunchCallback implements ObjectChoiceListener {
    public final LaunchActivity activity;
    public FirstLaunchCallback(LaunchActivity activity){
        this.activity=activity;
    }
    @Override
    public void onConfirm(Object value){
        AppUtils.putSharedPreference(IApplication.instance,"firstLaunch",false);    //记录已不是首次启动，继续启动流程
        activity.gotoMainDelayed();
    }
    @Override
    public void onCancel(Object value) {
        activity.finish();    //取消则退出
    }
}
