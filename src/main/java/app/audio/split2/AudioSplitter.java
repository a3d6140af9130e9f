/*
 * Splits one audio file into two files with ffmpeg and reports the work as an RxJava stream of
 * SplitProgress values. subscribe starts the first cut, from 0 to splitPoint. FirstSegmentCallback
 * saves that part and calls splitSecondPart, and SecondSegmentCallback saves the second part and
 * publishes 100. The emitter and segmentNames are stored on this object and used by the later
 * calls.
 */
package app.audio.split2;

import app.pay.callback2.AppUtils;
import app.audio.AudioFileUtils;
import app.audio.ffmpeg.FfmpegConverter;
import app.util.TimeUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class AudioSplitter implements ObservableOnSubscribe<SplitProgress> {

    /**
     * Set in subscribe; emitError and publishProgress read it, so they must run only after
     * subscription.
     */
    public ObservableEmitter<SplitProgress> emitter;
    public String[] segmentNames;
    public String path;
    public long splitPoint;
    public long duration;

    public AudioSplitter(String path, long splitPoint, long duration) {
        this.path = path;
        this.splitPoint = splitPoint;
        this.duration = duration;
    }

    @Override
    public void subscribe(ObservableEmitter<SplitProgress> e) {
        this.emitter = e;

        // 拆分文件名与后缀
        segmentNames = AudioFileUtils.splitFileName(path);
        // The path must split into exactly a name and an extension; anything else is reported as
        // an error before any cut starts.
        if (segmentNames == null || segmentNames.length != 2) {
            // 不符合异常
            emitError();
            return;
        }

        String newName1 = AppUtils.getNewFileName("分割-" + segmentNames[0] + "-1", "." + segmentNames[1], 0);

        // 前半段 0 - 分割点
        FfmpegConverter.getInstance().cutAudio(path, AudioFileUtils.getAudioDir() + "/" + newName1, TimeUtils.formatDuration(0)
                , TimeUtils.formatDuration(splitPoint), new FirstSegmentCallback(this, newName1));
    }

    /**
     * If the subscriber has already disposed, stops ffmpeg instead of delivering the error.
     */
    public final void emitError() {
        if (emitter.isDisposed()) {
            FfmpegConverter.getInstance().stopFfmpeg();
        } else {
            emitter.onError(null);
        }
    }

    /**
     * 分割后半部分
     */
    public final void splitSecondPart() {
        // The fourth cutAudio argument is a length, not an end time. For duration 90000 and
        // splitPoint 30000, this cut starts at 30000 and spans 60000.
        String newName2 = AppUtils.getNewFileName("分割-" + segmentNames[0] + "-2", "." + segmentNames[1], 0);
        // 后半段 分割点 - 结尾
        FfmpegConverter.getInstance().cutAudio(path, AudioFileUtils.getAudioDir() + "/" + newName2, TimeUtils.formatDuration(splitPoint)
                , TimeUtils.formatDuration(duration - splitPoint), new SecondSegmentCallback(this, newName2));
    }

    /**
     * Same rule as emitError: once disposed, progress is not emitted and ffmpeg is stopped.
     */
    public static void publishProgress(AudioSplitter splitter, int percent, String path) {
        if (splitter.emitter.isDisposed()) {
            FfmpegConverter.getInstance().stopFfmpeg();
        } else {
            splitter.emitter.onNext(new SplitProgress(percent, path));
        }
    }


}
