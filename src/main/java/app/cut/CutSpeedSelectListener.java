/*
 * Applies a speed picked from the list dialog. The bean's speed goes to the cut player's
 * MediaPlayerHelper through setSpeed2, and the bean's name becomes the speed label on the cut
 * range. Each part is skipped when its target is null.
 */
package app.cut;

import app.cut.presenter.CutPlayerViewModel;

import com.lb.recordIdentify.app.cutAndPlay.CutPlayerActivity;
import com.lb.recordIdentify.bean.common.CommonDataBean;
import com.lb.recordIdentify.dialog.NormalListViewSelectDialog;

/**
 * 倍速
 *
 */

public class CutSpeedSelectListener implements NormalListViewSelectDialog.OnItemChosenListener
{
	private final CutPlayerActivity activity;
	public CutSpeedSelectListener(CutPlayerActivity act) {
		this.activity = act;
	}

	@Override
	public void onItemChosen(CommonDataBean bean) {
		if (CutPlayerActivity.getPlayer(activity) != null) {
			CutPlayerViewModel sviewModel = CutPlayerActivity.getPlayer(activity);
			float speed = bean.getSpeed();
			if (sviewModel.player != null) {
				sviewModel.player.setSpeed2(speed);
			}
		}
		if (CutPlayerActivity.getCutRange(activity)!=null) {
			CutPlayerActivity.getCutRange(activity).speedText.set(bean.getName());
		}
	}
}
