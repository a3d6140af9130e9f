/*
 * Bridges okdownload task callbacks to the app. Every callback writes its own name to the
 * service's log, and three of them also post a DownloadMessage on the default EventBus. fetchStart
 * posts code 1 with the file name. fetchProgress posts code 5 with a percentage and the file name.
 * taskEnd posts code 3 when the task completed and code 4 for any other end cause. The task's tag,
 * when set, travels on the progress and completion messages.
 */
package app.recognize.record;

import app.event.DownloadMessage;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

import com.lb.recordIdentify.app.service.DownloadIntentService;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

public class DownloadListener implements com.liulishuo.okdownload.DownloadListener {
    /**
     * The service is used here only for its log method.
     */
    public final DownloadIntentService service;

    public DownloadListener(DownloadIntentService service) {
        this.service = service;
    }

    @Override
    public void taskStart(final DownloadTask task) {
        service.log("taskStart");
    }

    @Override
    public void connectStart(final DownloadTask task, int blockIndex,
                  Map<String, List<String>> requestHeaders) {
        service.log("connectStart");
    }

    @Override
    public void fetchProgress(final DownloadTask task, int blockIndex,
                  long currentOffset) {
        service.log("fetchProgress");
        // Progress is total downloaded bytes over total length, times 100; for example, 250 of
        // 1000 bytes gives 25.0. Casting the numerator to float makes the division floating-point,
        // so it does not truncate to 0. A total length of 0 yields Infinity or NaN rather than an
        // exception.
        float progress = (float) task.getInfo().getTotalOffset() / task.getInfo().getTotalLength() * 100;
        DownloadMessage downloadMessage = new DownloadMessage(5);
        downloadMessage.extra = progress;
        downloadMessage.obj = task.getFilename();
        Object tag = task.getTag();
        // The tag is copied only when the task has one; otherwise the message keeps its own
        // default.
        if (tag != null) {
            downloadMessage.tag = tag;
        }
        EventBus.getDefault().post(downloadMessage);
    }

    @Override
    public void connectTrialStart(final DownloadTask task, Map<String, List<String>> requestHeaders) {
        service.log("connectTrialStart");
    }

    @Override
    public void fetchStart(final DownloadTask task, int blockIndex, long currentOffset) {
        service.log("fetchStart");
        // The start message carries the file name but no tag, unlike the progress and completion
        // messages.
        DownloadMessage downloadMessage = new DownloadMessage(1, task.getFilename());
        EventBus.getDefault().post(downloadMessage);
    }

    @Override
    public void connectTrialEnd(final DownloadTask task, int responseCode,
                  Map<String, List<String>> responseHeaders) {
        service.log("connectTrialEnd");
    }

    @Override
    public void downloadFromBeginning(final DownloadTask task,
                  BreakpointInfo info, ResumeFailedCause cause) {
        service.log("downloadFromBeginning");
    }

    @Override
    public void downloadFromBreakpoint(final DownloadTask task, BreakpointInfo info) {
        service.log("downloadFromBreakpoint");
    }

    @Override
    public void connectEnd(final DownloadTask task, int responseCode, int blockCount,
                  Map<String, List<String>> responseHeaders) {
        service.log("connectEnd");
    }

    @Override
    public void fetchEnd(final DownloadTask task,
                  int blockIndex, long currentOffset) {
        service.log("fetchEnd");
    }

    @Override
    public void taskEnd(DownloadTask task, EndCause cause,
                  Exception realCause) {
        service.log("taskEnd=" + cause);
        DownloadMessage downloadMessage;
        // Only COMPLETED counts as success; every other end cause falls to default.
        switch (cause) {
            case COMPLETED:
                downloadMessage = new DownloadMessage(3, task.getFilename());
                Object tag = task.getTag();
                if (tag != null) {
                    downloadMessage.tag = tag;
                }
                EventBus.getDefault().post(downloadMessage);
                break;
            default:
                // Failure messages carry the file name but never the task's tag.
                downloadMessage = new DownloadMessage(4, task.getFilename());
                EventBus.getDefault().post(downloadMessage);
                break;
        }
    }
}
