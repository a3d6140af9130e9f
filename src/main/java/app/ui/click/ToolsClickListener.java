/*
 * Click callbacks for the tools entries and the VIP float box, each given the clicked View;
 * ToolsMenuClickListener extends it.
 */
package app.ui.click;

import android.view.View;

public interface ToolsClickListener {
    void importExtAudio(View view);

    void soundRecorder(View view);

    void formatConversion(View view);

    void realTimeTranfer(View view);

    void txToSpeech(View view);

    void voiceTranslation(View view);

    void toMoreFunctions(View view);

    void hideVipFloatBox(View view);

    void toOpenVip(View view);
}
