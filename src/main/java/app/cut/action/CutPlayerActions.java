/*
 * Declares the cut screen's button callbacks: play or pause, rewind, fast forward, speed, cut,
 * leaving the cut, and a speaker button.
 */
package app.cut.action;

import android.view.View;

import app.base.action.ActOutListener;

/**
 * 剪辑栏
 *
 */

public interface CutPlayerActions extends ActOutListener
{
	//播放、暂停
	void mediaPlayerAction(View view);

    //后退
	void backUpAction(View view);

	//快进
	void ffAction(View view);

	//倍速调整
	void beisuAction(View view);

	//裁剪
	void cutAudio(View view);

	//退出
	void backOutCut(View view);

	void speakerAction(View view);

}
