/*
 * Task for the player screen that opens the main screen through MainActivity.start with 1, 1 and
 * null, then closes the player.
 */
package app.dalnonex;

import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.txToSpeech.PlayerDalnoNexAudioActivity;

public class DalnoNexSaveRunnable implements Runnable{
    public final PlayerDalnoNexAudioActivity activity;

    public DalnoNexSaveRunnable(PlayerDalnoNexAudioActivity playerDalnoNexAudioActivity) {
        this.activity = playerDalnoNexAudioActivity;
    }

    @Override
    public void run() {
        //返回主界面
        MainActivity.start(activity, 1, 1, null);
        // The player closes after the main screen starts, so it does not stay behind it on the
        // back stack.
        this.activity.exitActivity();
    }
}
