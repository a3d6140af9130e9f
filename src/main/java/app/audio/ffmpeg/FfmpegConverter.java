/*
 * Converts audio with ffmpeg, to 16 kHz mono raw PCM, to another format, or to a trimmed clip, by
 * building argument lists for one runner shared through b_2.instance. Each method that calls
 * runFfmpeg first stores its ConvertListener and output path in fields. The single FfmpegHandler
 * reads those fields at callback time, so it always reports to the listener set last. On success
 * that listener's onMessage gets the stored outputPath. The handler also fills durationMs, which
 * it uses to compute percents.
 */
package app.audio.ffmpeg;

import android.text.TextUtils;

import app.audio.AudioFileUtils;
import app.pay.callback2.AppUtils;
import app.util.TimeUtils;

import c.g.c.a.g.e_2;
import c.h.a.a.b_2;
import c.h.a.a.c_2;
import c.h.a.a.d_2;
import c.h.a.a.i;

import com.baidu.speech.utils.LogUtil;
import com.lb.recordIdentify.IApplication;

import java.io.File;
import java.util.Arrays;

public class FfmpegConverter {
    public String TAG = "ffmpeg";

    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully built object.
     */
    public static volatile FfmpegConverter instance;

    /**
     * Read by FfmpegHandler when each callback arrives, so a new request takes over the callbacks
     * of one still running.
     */
    public ConvertListener listener;
    public String outputPath;
    public d_2 handler = new FfmpegHandler(this);
    /**
     * Denominator for the percent: 0 means unknown, and FfmpegHandler resets it on start and takes
     * it from the first "Duration:" line.
     */
    public volatile long durationMs;
    public final b_2 ffmpegRunner;

    public static FfmpegConverter getInstance() {
        if (instance == null) {
            synchronized (FfmpegConverter.class) {
                if (instance == null) {
                    instance = new FfmpegConverter();
                }
            }
        }
        return instance;
    }

    public FfmpegConverter() {
        //ffmpeg 转换
        IApplication app = IApplication.instance;
        // The runner lives in the static b_2.instance and is built from the application context
        // only when absent.
        if (b_2.instance == null) {
            b_2.instance = new b_2(app);
        }
        ffmpegRunner = b_2.instance;
        // Passes a logging-only FfmpegListenerAdapter to the runner's a; exceptions here and in
        // the version log below are swallowed, so construction always completes.
        try {
            ffmpegRunner.a(new FfmpegListenerAdapter(this));
        } catch (Exception e) {
        }
        try {
            String deviceFFmpegVersion = ffmpegRunner.km();
            String libraryFFmpegVersion = ffmpegRunner.context.getString(i.shipped_ffmpeg_version);
            AppUtils.log(TAG, "deviceFFmpegVersion=" + deviceFFmpegVersion + "  libraryFFmpegVersion=" + libraryFFmpegVersion);
        } catch (Exception e) {
        }
    }

    public final String buildPcmPath(String name) {
        // Cuts at the first dot: "song.mp3" gives <pcm cache dir>/song.pcm, but "a.b.mp3" gives
        // a.pcm; convertToPcm checks for a dot before calling.
        int index = name.indexOf(".");
        return AudioFileUtils.getCachePcmDir() + "/" + name.substring(0, index) + ".pcm";
    }

    /**
     * name is a file name in the audio dir, which is prepended to form the input path.
     */
    public void convertToPcm(String name, ConvertListener l) {
        // The last dot decides the suffix, so "talk.mp3" gives "mp3"; a name without a dot ends in
        // onError and nothing runs.
        int index = name.lastIndexOf('.');
        if (index == -1) {
            l.onError("文件出错");
            return;
        }
        String suffix = name.substring(index + 1);
        AppUtils.log(TAG, "后缀：" + suffix);
        // The suffix match is case-sensitive, so "MP3" goes to the unsupported branch; m4a, mp3
        // and wav all run the same PCM command.
        if (TextUtils.equals(suffix, "m4a")) {
            String mp3 = new StringBuilder().append(AudioFileUtils.getAudioDir()).append("/").append(name).toString();
            String path = buildPcmPath(name);
            this.listener = l;
            outputPath = path;
            File file = new File(path);
            AppUtils.deleteFile(file);
            // pcm_s16le with -f s16le writes headerless signed 16-bit little-endian samples, -ac 1
            // makes it mono, -ar 16000 sets 16 kHz, and -y overwrites.
            String[] cmd = new String[]{"-y", "-i", mp3, "-acodec", "pcm_s16le", "-f", "s16le", "-ac", "1", "-ar", "16000", path};
            runFfmpeg(cmd);
        } else if (TextUtils.equals(suffix, "mp3")) {
            String mp3 = new StringBuilder().append(AudioFileUtils.getAudioDir()).append("/").append(name).toString();
            String path = buildPcmPath(name);
            this.listener = l;
            outputPath = path;
            File file = new File(path);
            AppUtils.deleteFile(file);
            String[] cmd = new String[]{"-y", "-i", mp3, "-acodec", "pcm_s16le", "-f", "s16le", "-ac", "1", "-ar", "16000", path};
            runFfmpeg(cmd);
        } else if (TextUtils.equals(suffix, "wav")) {
            String wav = new StringBuilder().append(AudioFileUtils.getAudioDir()).append("/").append(name).toString();
            String path = buildPcmPath(name);
            convertWithOutput(wav, path, l);
        } else {
            l.onError("暂不支持其他格式");
        }
    }

    public void convertWithOutput(String input, String path, ConvertListener l) {
        this.listener = l;
        outputPath = path;
        File file = new File(path);
        AppUtils.deleteFile(file);
        String[] cmd = new String[]{"-y", "-i", input, "-acodec", "pcm_s16le", "-f", "s16le", "-ac", "1", "-ar", "16000", path};
        runFfmpeg(cmd);
    }

    public final void runFfmpeg(String[] cmd) {
        AppUtils.log("FFMPEG", Arrays.toString(cmd));
        try {
            ffmpegRunner.a(cmd, handler);
        } catch (Exception e) {
            LogUtil.e(e);
            // If the runner throws, the current listener's onError gets e.toString(); with no
            // listener set, nothing is reported.
            if (listener != null) listener.onError(e.toString());
        }
    }

    public void stopFfmpeg() {
        try {
            boolean killRunProcess = false;
            c_2 runningTask = ffmpegRunner.kCa;
            // Acts only when kCa is set, its Td returns false, and e_2.a on lCa returns false;
            // exceptions are printed and swallowed.
            if (runningTask != null && !runningTask.Td()) {
                killRunProcess = true;
            }
            if (killRunProcess && !e_2.a(ffmpegRunner.lCa)) {
                e_2.a(ffmpegRunner.kCa);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cutAudio(String filePath, String outputFile, String startTime, String endTime, ConvertListener l) {
        this.listener = l;
        this.outputPath = outputFile;
        File file = new File(outputFile);
        AppUtils.deleteFile(file);
        durationMs = TimeUtils.parseDuration(endTime);
        //ffmpeg -i test.wav -ss 00:00:03 -t 00:00:05 output.wav
        String[] complexCommand = {"-i", filePath, "-ss", startTime, "-t", endTime, outputFile};
        runFfmpeg(complexCommand);
    }

    public boolean convertAudioFormat(String inputFile, String originFormat, String outputDir, ConvertListener l) {
        this.listener = l;
        originFormat = originFormat.toLowerCase();
        // An input that already ends in the lower-cased suffix returns true with no command and no
        // callback; this check is case-sensitive on inputFile.
        if (inputFile.endsWith(originFormat)) return true;
        int index = inputFile.lastIndexOf('.');
        int index2 = inputFile.lastIndexOf('/');
        if (index == -1 || index2 == -1) return false;
        String originName = inputFile.substring(index2 + 1, index);
        String path = outputDir + "/" + originName + "." + originFormat;
        // 判断的是本次的目标路径
        outputPath = AppUtils.fileExistsAt(path) ? outputDir + "/" + originName + "(1)." + originFormat : path;
        File file = new File(outputPath);
        AppUtils.deleteFile(file);
        String[] commands;
        switch (originFormat) {
            case "mp3":
                commands = new String[]{"-i", inputFile, "-f", "mp3", "-acodec", "libmp3lame", "-y", outputPath};
                runFfmpeg(commands);
                break;
            case "wav":
                commands = new String[]{"-i", inputFile, "-acodec", "pcm_s16le", "-ac", "1", "-ar", "16k", outputPath};
                runFfmpeg(commands);
                break;
            case "wma":
                commands = new String[]{"-y", "-i", inputFile, "-acodec", "wmav2", outputPath};
                runFfmpeg(commands);
                break;
            case "m4a":
                commands = new String[]{"-i", inputFile, "-c:a", "aac", "-b:a", "16k", outputPath};
                runFfmpeg(commands);
                break;
        }
        // Returns false after starting a command, when the input has no dot or slash, and for a
        // format with no case, which runs nothing and calls no listener.
        return false;
    }

    public void transcode(String input, String output, ConvertListener l) {
        this.listener = l;
        this.outputPath = output;
        File file = new File(output);
        AppUtils.deleteFile(file);
        String[] commands = {"-y", "-i", input, output};
        runFfmpeg(commands);
    }

}
