/*
 * View-event handlers added to ActOutListener, each taking the View that raised the event.
 */
package app.video.ffmpeg.extract;

import android.view.View;

import app.base.action.ActOutListener;

public interface RecordViewActions extends ActOutListener {

    void onTouchBG(View view);

    void videoAction(View view);

    void reset(View view);

    void confirmSelect(View view);

    void hideHint(View view);
}
