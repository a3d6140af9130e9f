/*
 * One callback per option: call, detail, copy, save and more.
 */
package app.ui.text;

import android.view.View;

public interface OptionClickListener {
    void onCallClick(View view);

    void onDetailClick(View view);

    void onCopyClick(View view);

    void onSaveClick(View view);

    void onMoreClick(View view);
}
