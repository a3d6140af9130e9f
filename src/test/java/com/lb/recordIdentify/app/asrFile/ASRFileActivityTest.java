package com.lb.recordIdentify.app.asrFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.audio.AudioFileUtils;
import app.pay.callback2.AppUtils;
import appserver.AppServer;

import com.lb.recordIdentify.app.changeWorld.ChangeWorldActivity;
import com.lb.recordIdentify.app.service.DownloadIntentService;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.web.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class ASRFileActivityTest {
    private Application app;

    private static void run(String... cmd) throws Exception {
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static File[] exported(String suffix) {
        return new File(AudioFileUtils.getLywzDir()).listFiles((d, n) -> n.endsWith(suffix));
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfor user = new UserInfor();
        user.setId(7);
        UserDao.saveUserInfor(user);
    }

    /** Opens the screen on a stored recording of type 1, which is transcribed when opened. */
    private ASRFileActivity open(String name) {
        AudioFileEntity entity = new AudioFileEntity(null, name, "7", System.currentTimeMillis(), false, 1, null, null,
                1000L, 3000L, AudioFileUtils.getAudioDir());
        AudioFileDao.saveEntity(entity);
        Intent intent = new Intent(app, ASRFileActivity.class);
        intent.putExtra("audioEntity", AppUtils.toPrettyJson(entity));
        intent.putExtra("autoTranscriber", true);
        return Robolectric.buildActivity(ASRFileActivity.class, intent).setup().get();
    }

    @Test
    public void aStoredEnglishRecordingIsTranscribedAndExportedAsTxtAndDocx() throws Exception {
        File wav = File.createTempFile("speech", ".wav");
        wav.deleteOnExit();
        run("espeak-ng", "-v", "en-us", "-s", "140", "-w", wav.getPath(), "the weather is nice today");
        run("ffmpeg", "-y", "-loglevel", "error", "-i", wav.getPath(), "-af", "apad=pad_dur=1",
                "-ar", "16000", "-ac", "1", new File(AudioFileUtils.getAudioDir(), "talk.wav").getPath());
        ASRFileActivity activity = open("talk.wav");
        waitFor(() -> activity.binding.slideEdit.getText().length() > 0);
        String text = activity.binding.slideEdit.getText().toString();
        assertTrue(text, text.matches("[a-z' ]+"));
        assertEquals(text, AudioFileDao.getAll().get(0).getRecogTx());

        // the recognised text (type 2) exported (action 1) as TXT
        activity.asrFileDelegate.exportText(0, 1, 2, "TXT");
        assertEquals(1, exported(".txt").length);
        assertEquals(text, new String(Files.readAllBytes(exported(".txt")[0].toPath()), "UTF-8"));

        // and as DOCX, made by the server and downloaded
        AppServer.start();
        activity.asrFileDelegate.exportText(0, 1, 2, "DOCX");
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent download = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(DownloadIntentService.class, download).create().get().onHandleIntent(download);
        waitFor(() -> exported(".docx").length == 1);
        try (ZipFile zip = new ZipFile(exported(".docx")[0])) {
            String xml = new String(zip.getInputStream(zip.getEntry("word/document.xml")).readAllBytes(), "UTF-8");
            assertTrue(xml, xml.contains(text));
        }
    }

    @Test
    public void aFileThatCannotBeDecodedShowsItsMessageAndCloses() throws Exception {
        Files.write(new File(AudioFileUtils.getAudioDir(), "broken.mp3").toPath(), new byte[]{1, 2, 3, 4});
        ASRFileActivity activity = open("broken.mp3");
        waitFor(activity::isFinishing);
        TextView hint = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_laoding_hint);
        assertEquals("音频数据解压失败，请检查音频文件是否正确", hint.getText().toString());
    }

    @Test
    public void changingWordsReturnsTheEditedTextWithCode201() {
        Intent intent = new Intent(app, ChangeWorldActivity.class);
        intent.putExtra("regin_Tx", "the weather is nice");
        intent.putExtra("audioFilePath", "talk.wav");
        ChangeWorldActivity activity = Robolectric.buildActivity(ChangeWorldActivity.class, intent).setup().get();
        activity.binding13.editText.setText("the weather is fine");
        activity.confirmChangeTx(null);
        assertEquals(201, shadowOf(activity).getResultCode());
        assertEquals("the weather is fine", shadowOf(activity).getResultIntent().getStringExtra("regin_Tx"));
    }
}
