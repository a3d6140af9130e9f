package app.ui.viewevents;

import android.view.View;

/**
 * 操作事件监听接口
 */
public interface ItemActionListener {
    // 编辑操作
    void onEdit(View view);

    // 播放操作
    void onPlay(View view);

    // 取消操作
    void canel(View view);

    // 分享操作
    void onShare(View view);

    // 删除操作
    void onDelete(View view);

    // 刷新操作
    void onRefresh(View view);
}
