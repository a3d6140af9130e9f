/*
 * On confirm of the VIP prompt, opens the H5 page with 0, the fragment's simple class name and a
 * fixed page label, then reports the confirm event; cancel does nothing.
 */
package app.ad.dialog.state;

import androidx.fragment.app.FragmentActivity;

import app.analytics.EventTracker;
import app.core.callback.ObjectChoiceListener;

import com.lb.recordIdentify.app.h5.H5Activity;

/**
 * VIP开通确认监听器
 * 确认后跳转到H5页面，上报事件
 */
public class VipOpenListener implements ObjectChoiceListener {

    private final FileListFragment fragment;
    private final FragmentActivity activity;

    public VipOpenListener(FileListFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onConfirm(Object object) {
        H5Activity.openFromPoint(activity, 0, fragment.getClass().getSimpleName(), "文件流识别界面2");
        EventTracker.getInstance().reportFileFragmentClick("fileTransferOpenVIPConfirm");
    }

    @Override
    public void onCancel(Object object) {
        // 取消，无操作
    }
}
