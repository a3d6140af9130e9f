/*
 * Rename dialog listener that keeps a reference to the file list fragment; its dismiss handler
 * does nothing.
 */
package app.ad.dialog.state;

import app.core.callback.DismissMarker;

/**
 * 重命名对话框监听器
 */
public class RenameListener implements DismissMarker {

    public final FileListFragment fragment;

    public RenameListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(Object object) {
    }
}
