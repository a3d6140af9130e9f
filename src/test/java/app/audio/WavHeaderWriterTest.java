/*
 * Checks that WavHeaderWriter turns its fields into a 44-byte little-endian RIFF header. It also
 * checks that app string resources resolve under a plain Application.
 */
package app.audio;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.lb.recordIdentify.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WavHeaderWriterTest {

    @Test
    public void headerIsLittleEndianRiffWithTheAppResourcesLoaded() throws Exception {
        WavHeaderWriter w = new WavHeaderWriter();
        w.dataSize = 32000;
        // The RIFF chunk size is the data size plus the 36 header bytes after it, 32000 + 36 =
        // 32036, read back at offset 4.
        w.riffChunkSize = w.dataSize + 36;
        w.fmtChunkSize = 16;
        w.audioFormat = 1;
        w.channelCount = 1;
        w.sampleRate = 16000;
        // 16000 Hz × 1 channel × 2 bytes per sample = 32000 bytes per second, with 2 bytes per
        // block.
        w.byteRate = 32000;
        w.blockAlign = 2;
        w.bitsPerSample = 16;
        byte[] b = w.buildWavBytes();
        assertEquals(44, b.length);
        ByteBuffer bb = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(b, 0, 4, "US-ASCII"));
        assertEquals(32036, bb.getInt(4));
        assertEquals(16000, bb.getInt(24));
        // Offset 40 is the data chunk's size field, the last 4 of the 44 header bytes.
        assertEquals(32000, bb.getInt(40));
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("录音文字提取", app.getString(R.string.app_name));
    }
}
