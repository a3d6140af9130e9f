/*
 * Forwards a long press on a row's content to its holder, which opens the item menu; it returns
 * false, so the press is not consumed.
 */
package app.recognize.translator.player;

import android.view.View;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final VoiceTranAdapter.VoiceTranHolder holder;

    public ItemLongClickListener(VoiceTranAdapter.VoiceTranHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        VoiceTranAdapter.VoiceTranHolder.onContentLongPress(this.holder, view);
        return false;
    }
}
