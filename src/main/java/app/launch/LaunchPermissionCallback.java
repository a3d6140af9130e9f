/*
 * Result callback for the launch screen's permission request, which logs both outcomes. Once
 * everything is granted it calls checkPermissions. When any permission was denied it asks the
 * activity to show a hint, passing the quick flag on.
 */
package app.launch;

import app.pay.callback2.AppUtils;

import com.hjq.permissions.OnPermission;
import com.lb.recordIdentify.app.launch.LaunchActivity;

import java.util.List;

public class LaunchPermissionCallback implements OnPermission {   //启动页权限申请结果回调
    public final LaunchActivity activity;
    public LaunchPermissionCallback(LaunchActivity activity){
        this.activity=activity;
    }
    @Override
    public void hasPermission(List<String> granted, boolean isAll) {   //回调函数，用来判断是否申请到权限
        AppUtils.logError("允许的权限"+granted+",all"+isAll);
        if(isAll){   //全部权限已授予
            activity.checkPermissions();
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {  //若部分权限未被授予，显示提示框
        AppUtils.logError("没有权限返回的"+denied+","+quick);
        if (denied.size() > 0) {
            activity.showPermissionHint(quick);
        }
    }
}
