/*
 * Handles the per-file menu in the file list. It looks up the entity at the tapped position and
 * opens cutting, sharing, renaming, deleting or transcribing for it. Each action reports its own
 * analytics event.
 */
package app.ad.dialog.state;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.ui.contract.ContractMarker;
import app.analytics.EventTracker;
import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.app.asrFile.ASRFileActivity;
import com.lb.recordIdentify.app.cutAndPlay.CutPlayerActivity;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

public class ItemMenuListener implements ContractMarker {

    public final FileListFragment fragment;
    public final FragmentActivity activity;

    public ItemMenuListener(FileListFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    public void onMenuItemClick(int menuType, int position) {
        // A position past the last index is ignored. For example, with 3 items, position 3 is
        // greater than 2, so the method returns.
        if (position > FileListFragment.getAdapter(fragment).list.size() - 1) return;
        AudioFileEntity entity = FileListFragment.getAdapter(fragment).list.get(position);

        // Menu types 1 to 5 map to cut, share, rename, delete and transcribe; any other value does
        // nothing.
        switch (menuType) {
            case 1:
                Intent cutIntent = new Intent(activity, CutPlayerActivity.class);
                Bundle bundle = new Bundle();
                // The cutting screen receives the entity as a JSON string under "audioEntity",
                // with isRecord set to false.
                bundle.putString("audioEntity", AppUtils.toPrettyJson(entity));
                bundle.putBoolean("isRecord", false);
                cutIntent.putExtras(bundle);
                fragment.startActivity(cutIntent);
                EventTracker.getInstance().reportFileFragmentClick("asrfilecj");
                break;

            case 2:
                FileListFragment.showShareDialog(fragment, entity);
                EventTracker.getInstance().reportFileFragmentClick("asrfilefx");
                break;

            case 3:
                FileListFragment.showRenameDialog(fragment, position, entity);
                EventTracker.getInstance().reportFileFragmentClick("fileRename");
                break;

            case 4:
                FileListFragment.showDeleteDialog(fragment, entity);
                EventTracker.getInstance().reportFileFragmentClick("delete");
                break;

            case 5:
                // Transcribing needs VIP. With no recognised text yet, transcription starts at
                // once; existing text goes to showCoverDialog first. The event is reported whether
                // or not the user has VIP.
                if (FileListFragment.checkVipFor(fragment)) {
                    if (TextUtils.isEmpty(entity.getRecogTx())) {
                        ASRFileActivity.startWithEntityAutoTranscribe(activity, entity);
                    } else {
                        FileListFragment.showCoverDialog(fragment, entity);
                    }
                } else {
                    FileListFragment.showVipDialog(fragment);
                }
                EventTracker.getInstance().reportFileFragmentClick("fileTransfer");
                break;
        }
    }
}
