/*
 * Carries out a confirmed delete of one audio file. The entity set on the dialog is removed from
 * the adapter's list and the list is redrawn. The fragment then deletes the file and updates the
 * empty view. Finally, a per-file preference flag keyed by the file path is cleared if it was
 * true.
 */
package app.ad.dialog.state;

import main.filelibrary.FileLibraryAdapter;
import android.content.Context;
import android.content.SharedPreferences;

import app.core.callback.ObjectChoiceListener;
import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

/**
 * 文件删除确认监听器
 * 确认后从列表移除文件、刷新空状态并清除该文件的偏好记录
 */
public class FileDeleteListener implements ObjectChoiceListener {

    private final FileListFragment fragment;

    public FileDeleteListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(Object object) {
        AudioFileEntity entity = (AudioFileEntity) object;

        // 从适配器列表中移除
        FileLibraryAdapter adapter = FileListFragment.getAdapter(fragment);
        // Removal uses List.remove(Object), so it depends on the entity's equals and removes at
        // most the first match.
        adapter.list.remove(entity);
        adapter.notifyDataSetChanged();

        // 刷新空状态
        FileListFragment.refreshEmptyStateFor(fragment, entity);

        // 清除该文件的偏好记录
        Boolean isEncrypted = (Boolean) AppUtils.getPreference(
            IApplication.instance, entity.getFilePath(), false);
        // The flag is read with default false, so a file with no entry skips the clean-up; when it
        // is true, the key is removed from the private "my_sp" preferences and commit() writes
        // synchronously before returning.
        if (isEncrypted) {
            Context context = IApplication.instance;
            String filePath = entity.getFilePath();
            SharedPreferences prefs = context.getSharedPreferences("my_sp", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(filePath);
            editor.commit();
        }
    }

    @Override
    public void onCancel(Object object) {
        // 取消，无操作
    }
}
