/*
 * Extends ToolsClickListener with click callbacks for video-to-audio, merge, split, cut, VIP and
 * outAct.
 */
package app.ui.toolsmenu;

import android.view.View;

import app.ui.click.ToolsClickListener;

public interface ToolsMenuClickListener extends ToolsClickListener {
    void videoToAudio(View view);

    void audioMerge(View view);

    void audioSplit(View view);

    void toVip(View view);

    void audioCut(View view);

    void outAct(View view);
}
