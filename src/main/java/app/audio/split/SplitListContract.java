package app.audio.split;

import android.view.View;

import app.base.action.ActOutListener;

/**
 * 音频裁剪列表协约接口
 */
public interface SplitListContract extends ActOutListener{

    /**
     * 去录音
     */
    void toRecord(View v);

    /**
     * 从手机导入, 方便裁剪
     */
    void exportFromPhone(View view);

}
