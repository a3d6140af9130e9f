/*
 * Merges several audio files in two phases on the shared FfmpegConverter singleton. run resets the
 * finished list and calls joinNext. Each call converts the first pending file to a uniform MP3 in
 * the cache directory. JoinTaskListener records the output and calls joinNext again, so
 * conversions run one after another. Once the queue is empty, all converted files are joined with
 * ffmpeg's concat input into the audio directory, and JoinResultListener takes over. run must be
 * called first, since finishedFiles is null until then.
 */
package app.audio.join.task;

import android.os.Handler;
import android.os.Message;

import app.audio.ffmpeg.FfmpegConverter;
import app.audio.AudioFileUtils;
import app.pay.callback2.AppUtils;
import app.util.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 音频合并任务
 */
public class JoinTask implements Runnable {
    
    
    public LinkedList<String> pendingFiles;
    
    public List<String> finishedFiles;
    
    public Handler handler;
    
    
    public JoinTask(Handler handler, List<String> joins) {
        this.handler = handler;
        this.pendingFiles = new LinkedList<>();
        pendingFiles.addAll(joins);
    }
    
    
    /**
     * These static accessors let the listeners reach the task's queue, results and handler.
     */
    public static List<String> getFinishedFiles(JoinTask task) {
        return task.finishedFiles;
    }
    
    public static void continueJoin(JoinTask task) {
        task.joinNext();
    }
    
    public static LinkedList<String> getPendingFiles(JoinTask task) {
        return task.pendingFiles;
    }
    
    public static Handler getHandler(JoinTask task) {
        return task.handler;
    }
    
    
    @Override
    public void run() {
        finishedFiles = new ArrayList<>();
        joinNext();
    }
    
    
    public final void joinNext() {
        // Needs at least one input: with zero files the finished list is empty, and get(size − 1)
        // below throws.
        if (pendingFiles.size() == 0) {
            //所有文件已转为MP3, 拼接合并命令
            String name = new StringBuilder().append("合并-")
                    .append(TimeUtils.formatDateFileName(System.currentTimeMillis()))
                    .append(".mp3")
                    .toString();
            String outPath = AudioFileUtils.getAudioDir() + "/" + name;
            StringBuffer command = new StringBuffer();
            command.append("concat:");
            // Builds "concat:a|b|c": every finished path except the last gets a trailing bar. For
            // one file the loop is skipped and the result is just "concat:a".
            for (int index = 0; index < finishedFiles.size() - 1; index++) {
                command.append(finishedFiles.get(index)).append("|");
            }
            command.append(finishedFiles.get(finishedFiles.size() - 1));
            FfmpegConverter manager = FfmpegConverter.getInstance();
            // Each argument is passed separately, so paths may contain spaces.
            String[] commands = new String[]{"-i", command.toString(), "-c", "copy", "-y", outPath};
            // Listener and output path are set on the shared converter before runFfmpeg, so the
            // callbacks of this run go to this task.
            manager.listener = new JoinResultListener(this, name);
            manager.outputPath = outPath;
            // Any file already at the output path is removed before the run.
            AppUtils.deleteFile(new File(outPath));
            manager.runFfmpeg(commands);
        }
        else {
            //发送合并进度信息
            int base = (4 - pendingFiles.size()) * 10;
            Message message = handler.obtainMessage(2, Integer.valueOf(base));
            handler.sendMessage(message);
            
            // Files are taken in the order they were given, which sets their order in the merged
            // output.
            String file = pendingFiles.removeFirst();
            // Output is named after the source's base name plus its queue position, so each source
            // maps to its own cache file.
            String name = AudioFileUtils.splitFileName(file)[0] + "-" + pendingFiles.size() + ".mp3";
            String outPath = AudioFileUtils.getCachePcmDir() + "/" + name;
            FfmpegConverter manager = FfmpegConverter.getInstance();
            manager.listener = new JoinTaskListener(this);
            manager.outputPath = outPath;
            AppUtils.deleteFile(new File(manager.outputPath));
            // Each source is re-encoded to MP3 with libmp3lame at 64 kbit/s, 44100 Hz, mono,
            // overwriting any existing output.
            String[] commands = new String[]{"-i", file, "-f", "mp3", "-acodec", "libmp3lame",
                                             "-b:a", "64k", "-ar", "44100", "-ac", "1", "-y", outPath};
            
            manager.runFfmpeg(commands);
        }
    }
    
    
    /**
     * Boxes the value as the message object, so the handler can cast it to Integer for code 2.
     */
    public static void sendProgressMessage(JoinTask task, int what, int value) {
        Message message = task.handler.obtainMessage(what, Integer.valueOf(value));
        task.handler.sendMessage(message);
    }
}
