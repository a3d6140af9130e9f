/*
 * Confirm and cancel handler for a dialog on the player screen: confirming deletes the audio file
 * the player holds and then closes the player.
 */
package app.dalnonex;

import app.audio.AudioFileUtils;
import app.core.callback.ObjectChoiceListener;

import com.lb.recordIdentify.app.txToSpeech.PlayerDalnoNexAudioActivity;

public class DalnoNexDownloadCallback implements ObjectChoiceListener{
    public final PlayerDalnoNexAudioActivity playerActivity;

    public DalnoNexDownloadCallback(PlayerDalnoNexAudioActivity playerActivity) {
        this.playerActivity = playerActivity;
    }

    @Override
    public void onConfirm(Object obj2) {
        AudioFileUtils.deleteAudioFile(PlayerDalnoNexAudioActivity.getAudioFile(this.playerActivity)); //删除当前的文件
        this.playerActivity.exitActivity();
    }

    /**
     * Cancelling leaves both the file and the screen as they are.
     */
    @Override
    public void onCancel(Object obj2) {

    }
}
