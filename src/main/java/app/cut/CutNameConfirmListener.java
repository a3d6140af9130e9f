/*
 * Passes the name entered in the naming dialog to CutPlayerActivity.exportCut, together with the
 * activity this listener was built with.
 */
package app.cut;

import app.core.callback.ConfirmListener;

import com.lb.recordIdentify.app.cutAndPlay.CutPlayerActivity;

/**
 * 裁剪命名确认
 *
 */

public class CutNameConfirmListener implements ConfirmListener
{
	private final CutPlayerActivity activity;
	public CutNameConfirmListener(CutPlayerActivity act) {
		this.activity = act;
	}

	@Override
	public void confirm(String content) {
		CutPlayerActivity.exportCut(activity, content);
	}
}
