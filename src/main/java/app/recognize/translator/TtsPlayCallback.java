/*
 * Queues a synthesized speech file for playback when a list item asks for it. It finds the file by
 * audio id in the TTS directory and starts the player's loop when the player is not playing.
 */
package app.recognize.translator;

import android.text.TextUtils;

import app.analytics.EventTracker;
import app.audio.AudioFileUtils;
import app.audio.AudioPlayer;
import app.pay.callback2.AppUtils;
import app.thread.ThreadPools;

import com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity;

import app.recognize.translator.player.ItemActionListener;

public class TtsPlayCallback implements ItemActionListener {
    public final VoiceTranslatorActivity activity;

    public TtsPlayCallback(VoiceTranslatorActivity activity) {
        this.activity = activity;
    }

    public void addPlayFile(String audioId) {
        // A null or empty id is ignored and nothing is reported.
        if (TextUtils.isEmpty(audioId)) {
            return;
        }
        String filePath = AudioFileUtils.getTtsFilePath(audioId);
        // Continues only when fileExistsAt returns true for this path. Otherwise it returns without
        // queuing or reporting.
        if (!AppUtils.fileExistsAt(filePath)) {
            return;
        }
        AudioPlayer player = VoiceTranslatorActivity.getTtsHelper(activity);
        player.filePath.add(filePath);
        // While player.playing is true, the path is only queued and no new playLoop task is
        // submitted.
        if (!player.playing) {
            ThreadPools.getInstance().fixedExecutor.execute(player.playLoop);
        }
        // The click is reported only after a file has been queued.
        EventTracker.getInstance().reportVoiceTranslatorClick("recodplay");
    }
}
