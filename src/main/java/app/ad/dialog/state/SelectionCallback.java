/*
 * Confirm handler for a multi-select action on the file list. It applies refreshEmptyStateFor to
 * each selected entity, leaves selection mode, reloads the files and marks the adapter changed.
 * Cancelling does nothing.
 */
package app.ad.dialog.state;

import com.lb.recordIdentify.db.entity.AudioFileEntity;

import app.core.callback.ObjectChoiceListener;

public class SelectionCallback implements ObjectChoiceListener {

    public final FileListFragment fragment;

    public SelectionCallback(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(Object obj) {
        // Only entities flagged as selected are passed on; an empty list does nothing here.
        for (AudioFileEntity entity : FileListFragment.getFileList(fragment)) {
            if (entity.isSelected()) {
                FileListFragment.refreshEmptyStateFor(fragment, entity);
            }
        }

        // Selection mode and the toolbar are reset before the reload, so the list is not redrawn
        // in selection mode.
        FileListFragment.setSelecting(fragment, false);
        FileListFragment.setToolbarModeFor(fragment, false);

        fragment.loadFiles();
        // The adapter can be null, so it is checked first; dataChanged is set before the redraw is
        // requested.
        if (FileListFragment.getAdapter(fragment) != null) {
            FileListFragment.getAdapter(fragment).dataChanged = true;
            FileListFragment.getAdapter(fragment).notifyDataSetChanged();
        }
    }

    @Override
    public void onCancel(Object obj) {
        // intentional no-op
    }
}
