package app.audio.split;

import android.view.View;

import app.base.toolbar.ToolbarListener;

/**
 * 裁剪音频协约接口
 */
public interface SplitContract extends ToolbarListener {

    /**
     * 音频操作
     */
    void audioAction(View view);

    /**
     * 取消
     */
    void canel(View view);

    /**
     * 确定
     */
    void confirm(View view);


}
