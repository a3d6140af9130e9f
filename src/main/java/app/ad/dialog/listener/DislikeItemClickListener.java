/*
 * Handles a tap on a dislike reason in the ad dislike dialog. The dialog always closes, and when
 * it has a callback, the ad container of the callback's home fragment is emptied and hidden.
 */
package app.ad.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

import app.ad.dialog.state.DislikeDialogCallback;
import app.ad.dialog.state.HomeFragment;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.lb.recordIdentify.app.ad.dialog.DislikeDialog;

public class DislikeItemClickListener implements AdapterView.OnItemClickListener {
    private final DislikeDialog dialog;

    public DislikeItemClickListener(DislikeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        dialog.dismiss();
        //用户选择不喜欢原因后，移除广告展示
        if (DislikeDialog.getDislikeCallback(dialog) != null) {
            try {
                FilterWord item = (FilterWord) parent.getAdapter().getItem(position);
            } catch (Throwable throwable) {
            }

            // The callback must be a DislikeDialogCallback; any other type makes this cast throw
            // ClassCastException.
            DislikeDialogCallback callback = (DislikeDialogCallback) DislikeDialog.getDislikeCallback(dialog);

            // Clearing the children drops the ad view, and setting GONE on the next line also
            // takes the container out of the layout.
            callback.homeFragment.binding.flContainer.removeAllViews();
            callback.homeFragment.binding.flContainer.setVisibility(View.GONE);
        }
    }
}
