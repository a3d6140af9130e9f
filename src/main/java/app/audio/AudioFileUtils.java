/*
 * Helpers for the app's audio storage and data: folder paths under the app files, cache and
 * external storage roots, most of them created on demand; durations read with
 * MediaMetadataRetriever; conversion and loudness of 16-bit PCM data; and AudioFileEntity rows.
 * Every entity that gets saved goes through createAndSaveEntity, which stores it via AudioFileDao
 * and then posts a TypedMessage on the default EventBus. deleteAudioFile removes the files first,
 * then the row, then posts its own message. An entity's filePath holds a bare file name that is
 * resolved against getAudioDir.
 */
package app.audio;

import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.text.TextUtils;

import app.config.DataSource;
import app.event.TypedMessage;
import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;

public class AudioFileUtils {
    public static String audioFileDir = "audioFile";
    public static String tempAudioDir = "tempAudioFile";
    public static String ttsAudioDir = "ttsAudioFile"; //tts保存目录
    public static String lywzDir = "lywz";
    public static String cachePcmDir = "cachePCMFile";
    public static String speechBgDir = "speechBg";

    /**
     * 缓存PCM文件夹
     *
     * @return 缓存目录下的文件夹
     */
    public static String getCachePcmDir() {
        // The mkdirs result is ignored, so the path is returned even when the folder could not be
        // made. The other getters that call mkdirs behave the same way.
        File cacheDir = new File(AppUtils.getCacheDirectory().getPath(), cachePcmDir);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir.getPath();
    }

    //////////////////////////////////////////////////////////// 外部存储目录
    public static String getLywzDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), lywzDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Returns the duration metadata in milliseconds, or 0 on any failure. That includes an
     * unreadable file and a file with no duration entry, because parseLong of the null value
     * throws and the exception is caught.
     */
    public static long getAudioDurationMs(String filePath) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(filePath);
            String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            mediaMetadataRetriever.release();

            return Long.parseLong(duration);
        } catch (Exception e) {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception ignored) {
            }
        }

        return 0;
    }


    public static String getPcmDir() {
        File audioDir = new File(AppUtils.getFilesDirectory().getPath(), "pcm");

        if (!audioDir.exists()) {
            audioDir.mkdirs();
        }

        return audioDir.getAbsolutePath();
    }

    /**
     * Splits the last path segment at its last dot: "/a/b.c.mp3" gives {"b.c", "mp3"} and "/a/.x"
     * gives {"", "x"}. Returns null for a null path, for a path with no "/" (so a bare "x.mp3"
     * fails) and for a last segment with no dot.
     */
    public static String[] splitFileName(String path) {
        if (path == null) return null;
        try {
            int pos = path.lastIndexOf("/");
            if (pos == -1) {
                return null;
            }
            String fileName = path.substring(pos + 1);
            pos = fileName.lastIndexOf(".");
            if (pos == -1) {
                return null;
            }
            return new String[]{fileName.substring(0, pos), fileName.substring(pos + 1)};
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 分享文件的目录，位于缓存目录下
     */
    public static String getShareDir() {
        File shareCir = new File(AppUtils.getCacheDirectory(), "share");
        if (!shareCir.exists()) {
            shareCir.mkdirs();
        }
        return shareCir.getPath();
    }

    ////////////////////////////////////////////////////////// TTS
    public static String getTtsFilePath(String uuid) {
        // Builds <files>/ttsAudioFile/tts-<uuid>.pcm without creating the folder. getTtsDir names
        // the same folder and does not create it either, so whoever writes this file must make
        // sure the folder exists.
        StringBuilder filePath = new StringBuilder();
        filePath.append(AppUtils.getFilesDirectory().getPath());
        filePath.append("/");
        filePath.append(ttsAudioDir);
        filePath.append("/");
        filePath.append("tts-");
        filePath.append(uuid);
        filePath.append(".pcm");
        return filePath.toString();
    }

    public static String getSpeechBgDir() {
        File dir = new File(AppUtils.getFilesDirectory(), speechBgDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getTtsDir() {
        StringBuilder dir = new StringBuilder();
        dir.append(AppUtils.getFilesDirectory().getPath());
        dir.append("/");
        dir.append(ttsAudioDir);
        return dir.toString();
    }

    /**
     * 获取临时音频文件目录
     */
    public static String getTempDir() {
        File audioDir = new File(AppUtils.getFilesDirectory().getPath(), tempAudioDir);

        if (!audioDir.exists()) {
            audioDir.mkdirs();
        }
        return audioDir.getPath();
    }

    /**
     * This also persists the entity. It calls createAndSaveEntity with type 0 and no recognized
     * text, so the row is saved and the message is posted before it returns.
     */
    public static AudioFileEntity createEntity(String fileName, boolean isImport, long fileSize, long duration) {
        return createAndSaveEntity(fileName, isImport, 0, null, fileSize, duration);
    }

    /**
     * 将小端序的16位PCM字节转换为short数组
     *
     * @param bytes     字节数据
     * @param cacheRate 输出的采样数
     * @return short采样数组
     */
    public static short[] toShortSamples(byte[] bytes, int cacheRate) {
        // The output length is cacheRate, so bytes must hold at least 2 * cacheRate bytes or the
        // loop throws ArrayIndexOutOfBoundsException. Any extra bytes are ignored.
        short[] audioShorts = new short[cacheRate];
        // The shift binds tighter than |, so the high byte is moved up before the two are
        // combined. For example {0x34, 0x12} gives 0x1234, and {0xFF, 0xFF} gives -1 after the
        // short cast.
        for (int i = 0; i < audioShorts.length; i++) {
            // 小端序：低字节在前
            audioShorts[i] = (short) ((bytes[2 * i] & 0xff) | (bytes[2 * i + 1] & 0xff) << 8);
        }
        return audioShorts;
    }

    public static void deleteAudioFile(AudioFileEntity audioFileEntity) {
        // filePath is the bare name stored by createAndSaveEntity, so it is resolved under
        // getAudioDir. tempPcmPath is used as a full path, exactly as given.
        if (!TextUtils.isEmpty(audioFileEntity.getFilePath())) {
            AppUtils.deleteFile(new File(AudioFileUtils.getAudioDir(), audioFileEntity.getFilePath()));
        }

        if (!TextUtils.isEmpty(audioFileEntity.getTempPcmPath())) {
            AppUtils.deleteFile(new File(audioFileEntity.getTempPcmPath()));
        }

        AudioFileDao.delEntity(audioFileEntity);
        EventBus.getDefault().post(new TypedMessage(9));
    }

    /**
     * 保存到数据库并发出消息通知列表
     *
     * @param entity 音频文件记录
     */
    public static void saveAudioFile(AudioFileEntity entity) {
        AudioFileDao.saveEntity(entity);
        EventBus.getDefault().post(new TypedMessage(1));
    }

    public static AudioFileEntity createAndSaveEntity(String fileName, boolean isImport, int audioFileType, String recogTx, long fileSize, long duration) {
        AudioFileEntity entity = new AudioFileEntity();
        entity.setFilePath(fileName);
        entity.setCreateTime(System.currentTimeMillis());
        entity.setIsImport(isImport);
        // userId stays unset when getUserInfor() returns null; otherwise it holds the id converted
        // to a string.
        if (IApplication.instance.getUserInfor() != null) {
            entity.setUserId(IApplication.instance.getUserInfor().getId() + "");
        }
        entity.setAudioFileType(audioFileType);
        // Null or empty text leaves recogTx at the entity's default instead of storing an empty
        // string.
        if (!TextUtils.isEmpty(recogTx)) {
            entity.setRecogTx(recogTx);
        }
        entity.setDuration(duration);
        entity.setFileSize(fileSize);

        saveAudioFile(entity);

        return entity;
    }

    /**
     * Reads the bytes in little-endian pairs, so the buffer length is taken to be even.
     */
    public static double measureVolume(byte[] buffer) {
        double volume = 0;
        double sumVolume = 0.0;
        int v = 0;
        for (int i = 0; i < buffer.length; i = i + 2) {
            int buf1 = buffer[i] & 0xff;
            int buf2 = buffer[i + 1] & 0xff;

            v = (buf2 << 8) + buf1;
            // Values at or above 0x8000 are folded with 0xFFFF - v: 0xFFFF becomes 0 and 0x8000
            // becomes 32767.
            if (v >= 0x8000) v = 0xFFFF - v;

            sumVolume += Math.abs(v);
        }
        // The sum is divided by the byte count and then by 2. For example, two samples of 256
        // (bytes 00 01 00 01) give 512 / 4 / 2 = 64, and 10 * log10(65) ≈ 18.1.
        volume = Math.log10(1 + sumVolume / buffer.length / 2) * 10;

        // Results of 12 or less become 0. For example, a divided sum of 14 gives 10 * log10(15) ≈
        // 11.8, so 0 is returned.
        if (volume > 12)
            return volume;

        else return 0;
    }

    /**
     * Builds an entity that is never passed to the DAO. Its duration is read from the sample file
     * in getAudioDir, so a missing file or a missing duration entry makes this call throw.
     */
    public static AudioFileEntity createSampleEntity() throws IOException {
        AudioFileEntity entity = new AudioFileEntity();
        entity.setFilePath("示例文件.mp3");
        entity.setRecogTx(DataSource.appIntroduction);
        entity.setCreateTime(System.currentTimeMillis());
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(new File(getAudioDir(),"示例文件.mp3").getAbsolutePath());
        String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        mediaMetadataRetriever.release();
        entity.setDuration(Long.parseLong(duration));
        entity.setAudioFileType(-1);

        return entity;
    }

    public static String getAudioDir() {
        File audioDir = new File(AppUtils.getFilesDirectory().getPath(), audioFileDir);

        if (!audioDir.exists()) {
            audioDir.mkdirs();
        }
        return audioDir.getPath();
    }

    /**
     * Keeps only the part after the last '/', or the whole string when there is none (lastIndexOf
     * gives -1, so substring starts at 0). The size is read from the new file, while the
     * recognized text and the duration are copied from fromEntity; the row is saved with isImport
     * false and type 3.
     */
    public static AudioFileEntity createImportEntity(String filePath, AudioFileEntity fromEntity) {
        long fileSize = AppUtils.getFileSize(filePath);
        return createAndSaveEntity(filePath.substring(filePath.lastIndexOf('/') + 1), false, 3, fromEntity.getRecogTx(), fileSize, fromEntity.getDuration());
    }
}
