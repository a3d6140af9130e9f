/*
 * Runnable that sets the split marker of the binding's aswv view to 0.5f each time it runs. It
 * holds the activity strongly until then.
 */
package app.audio.split;

import com.lb.recordIdentify.app.audio.split.AudioSplitActivity;

/**
 * 将裁剪位置设置到音频中间
 */
public class SplitPositionTask implements Runnable {

    private final AudioSplitActivity activity;

    public SplitPositionTask(AudioSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AudioSplitActivity.getBinding(activity).aswv.setSplitPosition(0.5f);
    }
}
