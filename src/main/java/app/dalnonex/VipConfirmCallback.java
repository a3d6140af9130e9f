/*
 * Confirm handler for a dialog on the player screen: confirming opens H5Activity from the player
 * with 0, the player's class name and a fixed label string, then reports the
 * dalnonexOpenVipConfirm click event. Cancelling does nothing.
 */
package app.dalnonex;

import app.analytics.EventTracker;
import app.core.callback.ObjectChoiceListener;

import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.app.txToSpeech.PlayerDalnoNexAudioActivity;

public class VipConfirmCallback implements ObjectChoiceListener {
    public final PlayerDalnoNexAudioActivity playerActivity;

    public VipConfirmCallback(PlayerDalnoNexAudioActivity playerActivity) {
        this.playerActivity = playerActivity;
    }

    @Override
    public void onConfirm(Object obj2) {
        H5Activity.startWithFrom(playerActivity, 0, playerActivity.getClass().getSimpleName(), "文字转语音文件保存");
        EventTracker.getInstance().reportTxToSpeechAfterClick("dalnonexOpenVipConfirm");
    }

    @Override
    public void onCancel(Object obj2) {

    }
}
