/*
 * Reacts to the permission request made by SelectAudioFileActivity. When every permission is
 * granted, it scans local audio and swaps the scan result into the activity's AudioFileAdapter. On
 * any denial it shows a toast and closes the activity.
 */
package app.audio.select;

import app.audio.select.adapter.AudioFileAdapter;
import app.pay.callback2.AppUtils;
import app.util.FileScanUtil;

import com.hjq.permissions.OnPermission;
import com.lb.recordIdentify.app.importExternalAudio.SelectAudioFileActivity;
import com.lb.recordIdentify.bean.common.LocalAudio;

import java.util.ArrayList;
import java.util.List;

public class SelectAudioPermissionCallback implements OnPermission{   //权限申请结果回调，全部授予后扫描本地音频并刷新列表，否则关闭页面
    public final SelectAudioFileActivity activity;
    public SelectAudioPermissionCallback(SelectAudioFileActivity activity){
        this.activity=activity;
    }
    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        // A partial grant also lands in the else branch, so the page closes unless every requested
        // permission was granted.
        if(isAll){
            List<LocalAudio> data = FileScanUtil.queryLocalAudios(activity);   //扫描所有音频文件列表
            // If the adapter is null, the scan result is dropped and the list stays as it was.
            if(SelectAudioFileActivity.getAudioAdapter(activity)!=null) {   //如果适配器初始化成功
                AudioFileAdapter adapter = SelectAudioFileActivity.getAudioAdapter(activity);
                if (adapter.list == null) {     //如果原列表为空则重新初始化
                    adapter.list = new ArrayList<>();
                }
                // Clearing before addAll makes the list an exact copy of the scan rather than an
                // append to the old entries.
                adapter.list.clear();
                adapter.list.addAll(data);     //替换为扫描结果
                adapter.notifyDataSetChanged();   //更新UI
            }
        }
        else{
            AppUtils.showCenterToast("权限被拒绝！");
            activity.finish();
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        if (denied.size() > 0) {
            AppUtils.showCenterToast("权限被拒绝！");
            activity.finish();
        }
    }
}
