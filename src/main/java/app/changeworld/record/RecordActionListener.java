/*
 * Declares the record screen's click callbacks for choosing the audio source, changing speed,
 * confirming transcription and leaving the screen.
 */
package app.changeworld.record;

import android.view.View;

import app.base.action.ActOutListener;

/**
 * 录音识别交互
 *
 */

public interface RecordActionListener extends ActOutListener
{

    //音频源选择
    void mediaAction(View v);

    //倍速调整
    void beisuAction(View v);

    //确认语音转文字
    void confirmChangeTx(View v);

    @Override
    void outAct(View v);

}
