/*
 * Collects audio files with the extensions pcm, wav, mp3 or m4a into LocalAudio records. One path
 * reads the system media database. The other path walks a directory tree with findAudioFiles and
 * reads each file's duration, modification time and size. scanAudioInFolder resolves its folder
 * against the storage prefix that sits before the app's package name, then scans it the same way
 * as scanAudioFiles. The two fields are relative folder paths that can be handed to that method.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.bean.common.LocalAudio;

import common.text.StringUtils;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FileScanUtil {

    public static String qqRecvPath = "/Tencent/QQfile_recv";
    public static String microMsgDownloadPath = "/MicroMsg/Download";

    /**
     * 扫描系统媒体数据库中的音乐数据
     */
    public static List<LocalAudio> queryLocalAudios(Context context) {
        List<LocalAudio> localAudios = new ArrayList<LocalAudio>();
        // Passing a null projection returns all columns. The last argument is the sort order, so
        // rows are ordered by the IS_MUSIC flag rather than filtered by it.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.AudioColumns.IS_MUSIC);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                LocalAudio localAudio = new LocalAudio();
                localAudio.song = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME));
                localAudio.singer = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST));
                localAudio.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA));
                localAudio.duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION));
                localAudio.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.SIZE));
                // The media store keeps DATE_MODIFIED in seconds, so it is scaled to milliseconds
                // to match File.lastModified as used by the directory scans.
                localAudio.modifiedTime = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATE_MODIFIED)) * 1000;
                // Rows with no name, zero size or zero duration are dropped before the extension
                // check.
                if (TextUtils.isEmpty(localAudio.song) || localAudio.size <= 0 || localAudio.duration <= 0) {
                    continue;
                }
                // The extension is the text after the last dot, and the match is case-sensitive,
                // so "A.MP3" is skipped. With no dot, index is -1 and the whole name is compared.
                int index = localAudio.song.lastIndexOf('.');
                String ext = localAudio.song.substring(index + 1);
                if (TextUtils.equals(ext, "pcm") || TextUtils.equals(ext, "wav") || TextUtils.equals(ext, "mp3") ||
                        TextUtils.equals(ext, "m4a")) {
                    localAudios.add(localAudio);
                }
            }
            cursor.close();
        }
        return localAudios;
    }

    /**
     * 获取目录下的所有音频文件
     * 包括pcm、wav、mp3和m4a文件
     */
    public static List<LocalAudio> scanAudioFiles(String path) {
        List<LocalAudio> localAudios = new ArrayList<LocalAudio>();
        File root = new File(path);
        // A missing path gives an empty list instead of an error.
        if (!root.exists()) return localAudios;
        List<File> files = findAudioFiles(root);
        // One retriever is reused for every file and released once after the loop.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        for (File file : files) {
            LocalAudio localAudio = new LocalAudio();
            localAudio.song = file.getName();
            localAudio.singer = null;
            localAudio.path = file.getPath();
            long duration = 0;
            try {
                media.setDataSource(file.getPath(), new HashMap());
                // If extraction fails or returns null, parseInt throws and the catch leaves
                // duration at 0. Such files are still added, unlike in queryLocalAudios.
                duration = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (Exception e) {
                AppUtils.logError("get file exception" + e);
                e.printStackTrace();
            }
            localAudio.duration = duration;

            // The timestamp is formatted and then parsed back, so modifiedTime keeps only the
            // precision TimeUtils' pattern holds. If parsing fails, it keeps LocalAudio's default.
            String formatDate = TimeUtils.formatDateTime(file.lastModified());
            try {
                Date date = TimeUtils.dateTimeFormat.parse(formatDate);
                localAudio.modifiedTime = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            localAudio.size = file.length();
            localAudios.add(localAudio);
        }
        try {
            media.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return localAudios;
    }

    public static List<LocalAudio> scanAudioInFolder(Context context, String root, String relative) {
        List<LocalAudio> localAudios = new ArrayList<LocalAudio>();
        // The prefix is the part of the app's external files path before the package name. For
        // "/storage/emulated/0/Android/data/com.example.app/files", indicator is
        // "/storage/emulated/0/Android/data/", and root + "/" + relative is resolved under it.
        String absPath = context.getExternalFilesDir("").getAbsolutePath();
        String indicator = absPath.substring(0, absPath.indexOf(context.getPackageName()));
        String realRoot = StringUtils.concat(root, "/", relative);
        File folder = new File(indicator, realRoot);
        if (!folder.exists()) return localAudios;
        List<File> files = findAudioFiles(folder);
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        for (File file : files) {
            LocalAudio localAudio = new LocalAudio();
            localAudio.song = file.getName();
            localAudio.singer = null;
            localAudio.path = file.getPath();
            long duration = 0;
            try {
                media.setDataSource(file.getPath(), new HashMap());
                duration = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (Exception e) {
                AppUtils.logError("get file exception" + e);
                e.printStackTrace();
            }
            localAudio.duration = duration;

            String formatDate = TimeUtils.formatDateTime(file.lastModified());
            try {
                Date date = TimeUtils.dateTimeFormat.parse(formatDate);
                localAudio.modifiedTime = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            localAudio.size = file.length();
            localAudios.add(localAudio);
        }
        try {
            media.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return localAudios;
    }

    /**
     * 扫描某个目录
     */
    public static List<File> findAudioFiles(File folder) {
        List<File> files = new ArrayList<File>();
        if (folder.isFile()) {
            // The extension comes from the absolute path. If only a parent folder has a dot, the
            // suffix contains '/' and cannot match.
            int index = folder.getAbsolutePath().lastIndexOf(".");
            String ext = folder.getAbsolutePath().substring(index + 1);
            if (TextUtils.equals(ext, "pcm") || TextUtils.equals(ext, "wav") || TextUtils.equals(ext,
                    "mp3") || TextUtils.equals(ext, "m4a")) {
                files.add(folder);
                return files;
            }
        }

        if (folder.isDirectory()) {
            File[] children = folder.listFiles();
            // listFiles returns null for unreadable directories, which are skipped.
            if (children != null) {
                for (File file : children) {
                    files.addAll(findAudioFiles(file));
                }
            }
        }
        return files;
    }

}
