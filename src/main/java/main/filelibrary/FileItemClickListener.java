/*
 * Click listener for a file row's more view that forwards the holder's current adapter position to
 * the ProgressListener, if one is set.
 */
package main.filelibrary;

import android.view.View;

import app.ui.progress.ProgressListener;

public class FileItemClickListener implements View.OnClickListener {
    public final FileLibraryAdapter.FileViewHolder holder;
    public final ProgressListener listener;

    public FileItemClickListener(FileLibraryAdapter.FileViewHolder holder, FileLibraryAdapter adapter, ProgressListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // This can be RecyclerView.NO_POSITION (-1) while the item is being removed; that value is
        // passed on unchanged.
        int pos = holder.getAdapterPosition();
        if (null != listener) {
            listener.onProgress(pos);
        }
    }
}
