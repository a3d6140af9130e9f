/*
 * Plays a queue of raw PCM files through one streaming AudioTrack set to 16 kHz mono 16-bit.
 * Callers append paths to filePath and run playLoop. playNext takes the head of the queue, streams
 * it in bufferSize chunks, then calls itself from finally, so files play in queue order until the
 * queue is empty.
 */
package app.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.LinkedList;

public class AudioPlayer {
    public volatile LinkedList<String> filePath = new LinkedList<>();
    public volatile boolean playing;
    public AudioTrack audioTrack;

    /**
     * Setting isStop ends only the current file: playNext clears the flag in finally and moves on
     * to the next path.
     */
    public boolean isStop;
    public Runnable playLoop = new PlayLoopTask(this);
    public final int bufferSize = AudioTrack.getMinBufferSize(16000,
            AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);

    public AudioPlayer() {
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 16000,
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize,
                AudioTrack.MODE_STREAM);
    }

    public void stop() {
        if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
                audioTrack.flush();
                audioTrack.stop();
            }
        }

    }

    public final void playNext() {
        if (filePath.size() == 0) {
            return;
        }
        String path = filePath.removeFirst();
        // An empty entry returns before the try block, so the recursive call never runs and later
        // paths wait for the next playNext.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        FileInputStream inputStream = null;
        try {
            audioTrack.play();
            inputStream = new FileInputStream(path);
            byte[] buffer = new byte[bufferSize];
            playing = true;
            int size;
            // Bytes are written exactly as read, with no header parsing, so files must already be
            // headerless PCM in the track's format.
            while ((size = inputStream.read(buffer)) != -1) {
                if (isStop) {
                    break;
                }

                //写音频数据到AudioTrack
                int writeStatus = audioTrack.write(buffer, 0, size);
                if (writeStatus < 0) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            playing = false;
            isStop = false;
            stop();

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            playNext();
        }
    }
}
