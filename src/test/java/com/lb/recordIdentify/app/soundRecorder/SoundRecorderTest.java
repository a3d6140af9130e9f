/*
 * Robolectric tests of the sound recorder screen together with SoundRecordService. microphone()
 * installs a fake AudioRecord source that hands out a fixed number of 8000-byte buffers in real
 * time, then blocks until recording stops. waitFor pumps the main looper until a condition holds.
 * open() builds the activity and the service it binds, and tearDown exits both and leaves a silent
 * source in place. Expected file sizes are a 44-byte WAV header plus the audio bytes.
 */
package com.lb.recordIdentify.app.soundRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.Looper;

import app.audio.AudioFileUtils;
import app.databinding.RecordEditFragmentBinding;

import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.service.SoundRecordService;
import com.lb.recordIdentify.app.soundRecorder.v2.SoundRecorderV2Activity;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.dialog.RenameDialog;
import com.lb.recordIdentify.web.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SoundRecorderTest {
    /** Buffers the microphone gives before it falls silent; the recorder reads 8000 bytes a time. */
    private static final int BUFFERS = 6;
    /**
     * JUnit makes a new test instance per test, so served starts at 0 each time; both fields are
     * volatile because the recorder's thread writes them and waitFor reads waiting on the test
     * thread.
     */
    private volatile int served;
    private volatile boolean waiting;

    /** BUFFERS full buffers, each as long as it lasts (16 kHz 16-bit mono), then nothing until stopped. */
    private void microphone() {
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buf, int offset, int size, boolean blocking) {
                if (served < BUFFERS) {
                    // The fill pattern depends on served, so each buffer differs from the one
                    // before it.
                    for (int i = 0; i < size; i++) buf[offset + i] = (byte) (i * 7 + served);
                    served++;
                    try {
                        // 16 kHz 16-bit mono is 32000 bytes a second, which is 32 bytes per
                        // millisecond; an 8000-byte buffer therefore takes 250 ms, as a real
                        // microphone would.
                        Thread.sleep(size / 32);
                    } catch (InterruptedException e) {
                        return 0;
                    }
                    return size;
                }
                // Once the buffers are used up, waiting tells the test the recorder has all its
                // audio. The read then sleeps in 5 ms steps until recording stops and returns 0.
                waiting = true;
                while (record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        return 0;
                    }
                }
                return 0;
            }
        });
    }

    /**
     * The 20-second limit is checked on each round, so the test fails with "timed out" instead of
     * hanging.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private SoundRecorderV2Activity activity;
    private ServiceController<SoundRecordService> serviceController;
    private SoundRecordService service;

    /**
     * The save button lives in the edit fragment's binding, so the activity's binding is cast to
     * that type.
     */
    private void save() {
        ((RecordEditFragmentBinding) activity.binding).saveText.performClick();
    }

    /** Opens the recorder; Android would create the service it binds, here the test does. */
    private void open() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        microphone();
        // Every media file reports BUFFERS * 250 = 1500 ms, which matches six 8000-byte buffers at
        // 32000 bytes a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(BUFFERS * 250, 0));
        activity = Robolectric.buildActivity(SoundRecorderV2Activity.class).setup().get();
        // Only create() is called; the activity binds to this service, and the looper idle below
        // runs the work the activity and service posted to the main thread.
        serviceController = Robolectric.buildService(SoundRecordService.class).create();
        service = serviceController.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The event bus outlives a test: the screen and the service leave it as they would on Android. */
    @After
    public void tearDown() {
        // exitActivity is skipped when the test already finished the screen, for example after a
        // successful save.
        if (!activity.isFinishing()) activity.exitActivity();
        serviceController.destroy();
        // a recorder still running after the test reads nothing and stops, where Robolectric's
        // default microphone would hand it endless silence to write to disk
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buf, int offset, int size, boolean blocking) {
                return 0;
            }
        });
    }

    private void recordAndPause() throws Exception {
        activity.binding.stateIcon.performClick();
        // The first tap starts recording; the test waits until the microphone is drained and the
        // status reads "暂停". The second tap then pauses, and the status reads "继续".
        waitFor(() -> waiting && "暂停".equals(activity.binding.statusText.getText().toString()));
        activity.binding.stateIcon.performClick();
        waitFor(() -> "继续".equals(activity.binding.statusText.getText().toString()));
    }

    /** Saving makes a new preview through ffmpeg (WAV to PCM and back), then asks for the name. */
    private File saveAs(String name) throws Exception {
        // Saving adds one preview file, so a count one above the starting count marks the preview
        // as ready and the rename dialog as shown.
        int previews = service.tempFiles.size();
        save();
        waitFor(() -> service.tempFiles.size() == previews + 1);
        RenameDialog dialog = (RenameDialog) ShadowDialog.getLatestDialog();
        dialog.editText.setText(name);
        dialog.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The saved file is expected in the audio directory under the typed name with a .wav
        // ending.
        return new File(AudioFileUtils.getAudioDir(), name + ".wav");
    }

    private static void logIn() {
        // A stored user with id 5 is enough for saving to proceed; the logged-out test skips this
        // step.
        UserInfor user = new UserInfor();
        user.setId(5);
        UserDao.saveUserInfor(user);
    }

    @Test
    public void aRecordingIsPausedAndSavedAsAWavWithARowOfType2() throws Exception {
        logIn();
        open();
        recordAndPause();
        // 44 + 6 × 8000 = 48044 bytes: every buffer the microphone served ends up in the file.
        assertEquals(44 + BUFFERS * 8000, new File(service.recordFilePath).length());

        assertEquals(44 + BUFFERS * 8000, saveAs("memo").length());
        List<AudioFileEntity> rows = AudioFileDao.findUserAllAudioFile();
        assertEquals(1, rows.size());
        assertEquals("memo.wav", rows.get(0).getFilePath());
        assertEquals(2, rows.get(0).getAudioFileType());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cuttingTheTailKeepsTheAudioBeforeTheCut() throws Exception {
        logIn();
        open();
        recordAndPause();
        // The preview plays once paused; its length bounds the cut.
        waitFor(() -> activity.recorderPresenter.playbackDuration > 0);

        // What the cut dialog's confirm does with the ruler's position, here 1 s.
        activity.recorderPresenter.seekRecord(1000);
        waitFor(() -> service.recordFilePath.contains("裁剪-"));
        // After the cut, the service works on a file whose path contains "裁剪-", and the recorder
        // reports 1000 ms.
        assertEquals(1000, service.recorder.recordedDuration);

        // 1000 ms at 32000 bytes a second is 32000 bytes, plus the 44-byte header.
        assertEquals(44 + 32000, saveAs("cut").length());
    }

    @Test
    public void savingWhileLoggedOutOpensTheLoginScreen() throws Exception {
        open();
        activity.binding.stateIcon.performClick();
        // Waits only for the microphone to drain, without pausing, so save is pressed while
        // recording.
        waitFor(() -> waiting);

        save();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // A logged-out save writes no database row.
        assertEquals(0, AudioFileDao.findUserAllAudioFile().size());
    }
}

