package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a file of the app to another app: the system's share sheet with the file attached (through
 * the app's FileProvider), from which the user picks the target.
 */
public class FileNavigator {
    public static final String AUTHORITY = "com.lb.recordIdentify.fileprovider";

    /**
     * shareType is the choice made in the app's share dialog; the target app itself is picked in
     * the share sheet.
     */
    public static void openFile(Context context, String path, int shareType) {
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type != null ? type : "*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "分享");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * A converted export: handed on like openFile.
     */
    public static void openOrCopyFile(Context context, String path, int shareType) {
        openFile(context, path, shareType);
    }
}
