package app.audio.join.contract;

import android.view.View;

import app.base.toolbar.ToolbarListener;

/**
 * 音频合并协约
 */
public interface AudioJoinContract extends ToolbarListener {

    /**
     * 去录音
     */
    void toRecord(View v);

    /**
     * 开始合并
     */
    void startJoin(View v);

}
