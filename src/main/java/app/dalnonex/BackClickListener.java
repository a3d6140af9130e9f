/*
 * Back-button handler for the material detail screen: it returns result code 1000 with the
 * screen's own intent and then closes the screen through exitActivity.
 */
package app.dalnonex;

import android.content.Intent;
import android.view.View;

import com.lb.recordIdentify.app.txToSpeech.TxMaterialDetailActivity;

public class BackClickListener implements View.OnClickListener {

    public final TxMaterialDetailActivity detailActivity;

    public BackClickListener(TxMaterialDetailActivity txMaterialDetailActivity) {
        this.detailActivity = txMaterialDetailActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = this.detailActivity.getIntent();
        // Passing back getIntent() means the caller gets the same extras it launched the screen
        // with.
        this.detailActivity.setResult(1000, intent);
        this.detailActivity.exitActivity();
    }
}
