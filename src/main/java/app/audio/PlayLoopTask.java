/*
 * Runnable that calls playNext on its AudioPlayer, draining that player's queue on whichever
 * thread runs it.
 */
package app.audio;

public class PlayLoopTask implements Runnable {
    public final AudioPlayer audioPlayer;

    public PlayLoopTask(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void run() {
        audioPlayer.playNext();
    }
}
