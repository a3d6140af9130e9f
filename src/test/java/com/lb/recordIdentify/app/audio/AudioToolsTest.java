/*
 * Exercises the cut, split and join screens on audio made by the host's ffmpeg, and checks the
 * files and database rows each one produces. Helpers make sine tones and tell Robolectric's media
 * player their length. Other helpers read real lengths back with ffprobe, wait with the main
 * looper idled, find rows by file name, read toast text and drag a finger across a view.
 * Robolectric's metadata retriever reads nothing from files. So the split and join tests register
 * the durations of the output files before those files exist, under the names the screens are
 * expected to give them.
 */
package com.lb.recordIdentify.app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.audio.AudioFileUtils;
import app.pay.callback2.AppUtils;
import app.util.TimeUtils;

import com.lb.recordIdentify.app.audio.join.AudioJoinActivity;
import com.lb.recordIdentify.app.audio.split.view.AudioSplitWaveView;
import com.lb.recordIdentify.app.audio.split.AudioSplitActivity;
import com.lb.recordIdentify.app.cutAndPlay.AudioCutActivity;
import com.lb.recordIdentify.app.cutAndPlay.CutPlayerActivity;
import com.lb.recordIdentify.web.R;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.start.AppDriver;
import com.lb.recordIdentify.ui.v2.AudioCutWFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.function.BooleanSupplier;

/** Cut, split and join, each from its own screen, with the host's ffmpeg doing the work. */
@RunWith(RobolectricTestRunner.class)
public class AudioToolsTest {

    /** A tone of the given seconds made by ffmpeg in the audio dir; the player is told its length. */
    static String tone(String name, int seconds) throws Exception {
        String path = AudioFileUtils.getAudioDir() + "/" + name;
        // A 440 Hz sine of the given length, resampled to 16 kHz. ffmpeg picks the output format
        // from the file name's extension.
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=" + seconds, "-ar", "16000", path).redirectErrorStream(true).start();
        // Draining the merged output before waitFor keeps ffmpeg from stalling on a full pipe.
        p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        return path;
    }

    /** Length in ms as ffprobe reads it. */
    static long length(String path) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).start();
        // ffprobe prints the duration as one line of seconds, for example 2.000000, which becomes
        // 2000 ms below.
        String out = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
        p.waitFor();
        // The cast truncates toward zero, so 1.9995 s reads as 1999 ms.
        return (long) (Double.parseDouble(out.trim()) * 1000);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        // Polling stops at the 30 s deadline, then the condition is asserted once more, so a
        // condition met on that last check still passes.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static AudioFileEntity row(String name) {
        // Returns the first of the user's rows whose file path equals name, or null when none
        // does.
        for (AudioFileEntity e : AudioFileDao.findUserAllAudioFile()) {
            if (name.equals(e.getFilePath())) return e;
        }
        return null;
    }

    /** Text of the latest toast, plain or with a custom view. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // A plain text toast has no view, so its text comes from the shadow instead.
        if (t.getView() == null) return ShadowToast.getTextOfLatestToast();
        StringBuilder sb = new StringBuilder();
        collect(t.getView(), sb);
        return sb.toString();
    }

    static void collect(View v, StringBuilder sb) {
        // Gathers the text of every TextView depth-first and joins it with no separator.
        if (v instanceof TextView) sb.append(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    static <T extends Activity> T open(Class<T> cls, String path) {
        Intent intent = new Intent();
        // The path extra is set only when a path is given; the join screen is opened with null.
        if (path != null) intent.putExtra("path", path);
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        // Idles once after setup so work posted during creation has run before the test acts.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Drags a finger across a view, at its middle height, from x to x2 (px); the view must be shown. */
    static void drag(View v, float x, float x2) {
        // Fails early if the view is hidden or has no size, since touches sent to it would prove
        // nothing.
        assertTrue("not shown to a user: " + v, v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        long t = SystemClock.uptimeMillis();
        // Each row holds an action and which x to use: down at x, then move and up at x2, all with
        // the same event time t.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            // The y is half the view's height, for example 50 for a view 100 px tall.
            MotionEvent e = MotionEvent.obtain(t, t, step[0], step[1] == 0 ? x : x2, v.getHeight() / 2f, 0);
            v.dispatchTouchEvent(e);
            // Each event is recycled back to the pool after it is dispatched.
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cutKeepsTheChosenRangeAsANewFileAndRowOfType6() throws Exception {
        String src = tone("cutme.wav", 4);
        AudioCutActivity a = open(AudioCutActivity.class, src);
        // Waits until the player reports the 4000 ms of the tone before playing or dragging.
        await(() -> a.presenter.player.duration == 4000);
        AppDriver.tap(a, "播放");
        assertEquals(2, a.presenter.player.status);

        // both handles dragged inwards by a quarter of the wave; "撤销" puts them back on the whole file
        AudioCutWFView w = a.binding.waveView;
        Runnable dragIn = () -> {
            // Each handle's centre starts handleWidth/2 from its edge and moves a quarter of
            // usableWidth inwards. On a 400 px usable track that is 100 px each, leaving the
            // middle half.
            drag(w, w.handleWidth / 2f, w.handleWidth / 2f + w.usableWidth / 4f);
            drag(w, w.viewWidth - w.handleWidth / 2f, w.viewWidth - w.handleWidth / 2f - w.usableWidth / 4f);
        };
        dragIn.run();
        AppDriver.press(a, "撤销");
        AppDriver.press(a, "确定");
        // After 撤销 the range is the whole file again, so 确定 is refused with a toast.
        assertEquals("请滑动选择裁剪时间", toast());

        dragIn.run();
        AppDriver.press(a, "确定");
        // the new name is made unique against the source's own name
        await(() -> row("裁剪-cutme(1).wav") != null);

        AudioFileEntity cut = row("裁剪-cutme(1).wav");
        assertEquals(6, cut.getAudioFileType());
        // Cutting a quarter from each end of 4 s leaves 2000 ms, accepted within 100 ms.
        assertEquals(2000, length(AudioFileUtils.getAudioDir() + "/裁剪-cutme(1).wav"), 100);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theEditScreenSavesTheRangeUnderTheTypedName() throws Exception {
        String src = tone("memo.wav", 4);
        AudioFileEntity entity = AudioFileUtils.createEntity("memo.wav", false, new File(src).length(), 4000);
        Intent intent = new Intent().putExtra("audioEntity", AppUtils.toPrettyJson(entity));
        CutPlayerActivity a = Robolectric.buildActivity(CutPlayerActivity.class, intent).setup().get();
        // Waits until the player reports the full 4000 ms.
        await(() -> a.player.getDuration() == 4000);

        // both handles dragged inwards by a quarter of the waveform
        View wave = a.cutBinding.waveFormForCutView;
        // Drags from the left edge to a quarter and from the right edge to three quarters, for
        // example 0→100 and 400→300 on a 400 px view.
        drag(wave, 0, wave.getWidth() / 4f);
        drag(wave, wave.getWidth(), wave.getWidth() * 3 / 4f);
        // btnCutEnd opens renameDialog. The name is typed without an extension, and the row looked
        // up below is memopart.wav.
        AppDriver.press(a.cutBinding.btnCutEnd);
        ((EditText) a.renameDialog.findViewById(R.id.editText)).setText("memopart");
        AppDriver.press(a.renameDialog.getWindow().getDecorView(), "确定");
        await(() -> row("memopart.wav") != null);

        assertEquals(2000, length(AudioFileUtils.getAudioDir() + "/memopart.wav"), 100);
        // The saved part keeps the source entity's file type.
        assertEquals(entity.getAudioFileType(), row("memopart.wav").getAudioFileType());
    }

    @Test
    public void aTapOnTheEndHandleKeepsTheCutEndAtTheFilesEnd() throws Exception {
        String src = tone("tapme.wav", 4);
        AudioFileEntity entity = AudioFileUtils.createEntity("tapme.wav", false, new File(src).length(), 4000);
        Intent intent = new Intent().putExtra("audioEntity", AppUtils.toPrettyJson(entity));
        CutPlayerActivity a = Robolectric.buildActivity(CutPlayerActivity.class, intent).setup().get();
        await(() -> a.player.getDuration() == 4000);
        String end = a.cutBinding.tvCutEnd.getText().toString();

        // a finger put down on the end handle and lifted without moving
        View wave = a.cutBinding.waveFormForCutView;
        long t = SystemClock.uptimeMillis();
        // The finger goes down two pixels inside the right edge. DOWN and UP 50 ms apart with no
        // MOVE make a tap.
        wave.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wave.getWidth() - 2, wave.getHeight() / 2f, 0));
        wave.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wave.getWidth() - 2, wave.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // The end stays at the file's 4000 ms, and its label is unchanged.
        assertEquals(4000, a.cutRange.endPosition.get());
        assertEquals(end, a.cutBinding.tvCutEnd.getText().toString());
        // nothing trimmed, so nothing to save
        assertFalse(a.cutBinding.btnCutEnd.isEnabled());
    }

    @Test
    public void splitMakesTwoFilesThatAddUpAndTwoRowsOfType8() throws Exception {
        String src = tone("splitme.wav", 4);
        String dir = AudioFileUtils.getAudioDir();
        // Both parts' durations are registered up front, under the names the split will write.
        ShadowMediaMetadataRetriever.addMetadata(dir + "/分割-splitme-1.wav", MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addMetadata(dir + "/分割-splitme-2.wav", MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        AudioSplitActivity a = open(AudioSplitActivity.class, src);
        // A duration of 2000, half the 4 s tone, marks the loaded file with its split line in the
        // middle.
        await(() -> a.splitBinding.mStateModel.duration.get() == 2000);

        // the split line sits in the middle once the file is loaded; "取消" puts it back there
        AudioSplitWaveView w = a.splitBinding.aswv;
        // Dragging starts only once splitPosition has moved past cutHandleWidth.
        AppDriver.runUntil(() -> w.splitPosition > w.cutHandleWidth);
        drag(w, w.splitPosition, w.cutHandleWidth + w.trackWidth / 3f);
        AppDriver.press(a, "取消");
        assertEquals(2000, a.splitBinding.mStateModel.duration.get());
        // moved to one quarter
        drag(w, w.splitPosition, w.cutHandleWidth + w.trackWidth / 4f);
        AppDriver.press(a, "确定");
        await(() -> row("分割-splitme-2.wav") != null);

        assertEquals(8, row("分割-splitme-1.wav").getAudioFileType());
        assertEquals(8, row("分割-splitme-2.wav").getAudioFileType());
        long first = length(dir + "/分割-splitme-1.wav");
        long second = length(dir + "/分割-splitme-2.wav");
        // A split at a quarter of 4 s gives a first part of about 1000 ms. Together with the
        // second part it must make the 4000 ms source, within 150 ms.
        assertEquals(1000, first, 100);
        assertEquals(4000, first + second, 150);
        assertEquals("音频分割成功", toast());
    }

    @Test
    public void joinMakesOneMp3OfType7AndNeedsTwoFiles() throws Exception {
        for (int i = 1; i <= 3; i++) {
            // Three one-second tones, each given a row by createEntity so that it appears in the
            // join list.
            String path = tone("part" + i + ".wav", 1);
            AudioFileUtils.createEntity("part" + i + ".wav", false, new File(path).length(), 1000);
        }
        AudioJoinActivity a = open(AudioJoinActivity.class, null);
        assertEquals(3, a.adapter.list.size());

        AppDriver.settle();
        AppDriver.press(a, "part1.wav");
        AppDriver.press(a, "开始合并");
        // With only one file selected, the join is refused with the 最少选择2个音频 toast.
        assertEquals("最少选择2个音频", toast());

        // the joined file is named by the second it starts in; its length is read back as on a device
        long now = System.currentTimeMillis();
        // Durations are registered for each of the next 30 seconds, so whichever second the join
        // starts in has a matching name.
        for (int s = 0; s < 30; s++) {
            ShadowMediaMetadataRetriever.addMetadata(AudioFileUtils.getAudioDir() + "/合并-" + TimeUtils.formatDateFileName(now + s * 1000L) + ".mp3",
                    MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        }
        AppDriver.press(a, "part2.wav");
        AppDriver.press(a, "part3.wav");
        AppDriver.press(a, "开始合并");
        // The wait ends when the screen finishes or the failure toast shows; the asserts below
        // tell the two apart.
        await(() -> a.isFinishing() || "音频合并失败".equals(toast()));

        AudioFileEntity joined = null;
        for (AudioFileEntity e : AudioFileDao.findUserAllAudioFile()) {
            // Keeps the last row of type 7, the joined file.
            if (e.getAudioFileType() == 7) joined = e;
        }
        assertNotNull(joined);
        assertTrue(joined.getFilePath().endsWith(".mp3"));
        // Three 1 s parts make about 3000 ms, accepted within 200 ms.
        assertEquals(3000, length(AudioFileUtils.getAudioDir() + "/" + joined.getFilePath()), 200);
    }

    @Test
    public void joinTakesFilesWhoseNamesHoldASpace() throws Exception {
        for (String name : new String[]{"part one.wav", "part two.wav"}) {
            AudioFileUtils.createEntity(name, false, new File(tone(name, 1)).length(), 1000);
        }
        long now = System.currentTimeMillis();
        for (int s = 0; s < 30; s++) {
            ShadowMediaMetadataRetriever.addMetadata(AudioFileUtils.getAudioDir() + "/合并-" + TimeUtils.formatDateFileName(now + s * 1000L) + ".mp3",
                    MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        }
        AudioJoinActivity a = open(AudioJoinActivity.class, null);
        AppDriver.settle();
        AppDriver.press(a, "part one.wav");
        AppDriver.press(a, "part two.wav");
        AppDriver.press(a, "开始合并");
        await(() -> a.isFinishing() || "音频合并失败".equals(toast()));

        // The wait must not have ended on the failure toast.
        assertNotEquals("音频合并失败", toast());
        AudioFileEntity joined = null;
        for (AudioFileEntity e : AudioFileDao.findUserAllAudioFile()) {
            if (e.getAudioFileType() == 7) joined = e;
        }
        assertNotNull(joined);
        // Two 1 s parts make about 2000 ms, accepted within 200 ms.
        assertEquals(2000, length(AudioFileUtils.getAudioDir() + "/" + joined.getFilePath()), 200);
    }
}
