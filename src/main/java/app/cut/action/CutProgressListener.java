/*
 * Callbacks from CutPlayerViewModel and CutSaveCallback for playback position, loaded duration and
 * the save result.
 */
package app.cut.action;

import app.base.callback.SelectionListener;

public interface CutProgressListener extends SelectionListener
{

	void onCutPositionChanged(long currentPosition);

	void onCutDurationChanged(long duration);

	void onCutSaved(boolean saveSuccess);

}
