/*
 * Listens to the conversion of one file to MP3 during a join. It reports progress within a
 * ten-point band, adds the output path to the task's finished list, then starts the next step.
 */
package app.audio.join.task;

import app.audio.ffmpeg.ConvertListener;

// 合并前单个音频转MP3的监听
public class JoinTaskListener implements ConvertListener {
    
    
    private final JoinTask task;
    
    
    public JoinTaskListener(JoinTask task) {
        this.task = task;
    }
    
    
    @Override
    public void onProgressValue(int progress) {
        // The queue has already shrunk when this runs; with four files, the first conversion has
        // three left, so base = 10 and progress 50 gives 10 + 5 = 15.
        int base = (4 - JoinTask.getPendingFiles(task).size()) * 10;
        JoinTask.sendProgressMessage(task, 2, (int) (progress * 0.1 + base));
    }
    
    @Override
    public void onStart2() {
    
    }
    
    @Override
    public void onMessage(String msg) {
        JoinTask.getFinishedFiles(task).add(msg);
        // Adds the result before continuing, so the final concat sees every converted file.
        JoinTask.continueJoin(task);
    }
    
    @Override
    public void onError(String msg) {
        JoinTask.sendProgressMessage(task, 4, 0);
    }
}
