/*
 * Returns to the main screen by starting MainActivity from the cut player, then finishes that cut
 * player.
 */
package app.cut;

import com.lb.recordIdentify.app.cutAndPlay.CutPlayerActivity;
import com.lb.recordIdentify.app.main.MainActivity;

/**
 * 异步执行回主界面方法
 *
 */

public class CutExitTask implements Runnable
{
    private final CutPlayerActivity activity;
	public CutExitTask(CutPlayerActivity act) {
		this.activity = act;
	}

	@Override
	public void run() {
		MainActivity.start(activity, 1, 1,null);
        activity.finish();
	}
}
