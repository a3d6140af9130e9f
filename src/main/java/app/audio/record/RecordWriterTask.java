/*
 * Writes one recording segment on the recorder's executor thread. It reads full buffers from the
 * AudioRecord, passes each to the listener with the running duration, and appends it to the
 * segment file. When a read comes up short, it adds the segment's length to recordedDuration and
 * settles the recorder's status from what pause or stop left there.
 */
package app.audio.record;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecordWriterTask implements Runnable {

    public final AudioRecorder recorder;

    public RecordWriterTask(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        FileOutputStream stream = null;

        try {
            recorder.log("开始录音="+recorder.currentFilePath);
            File file = new File(recorder.currentFilePath);

            if(file.exists()) file.delete();

            stream = new FileOutputStream(file);
            byte[] bytebuffer = new byte[recorder.bufferSize];

            long startTime = System.currentTimeMillis();
            // Set only on the first segment, since startRecording clears it only then.
            if (recorder.recordStartTime == 0) {
                recorder.recordStartTime = System.currentTimeMillis();
            }

            // 读满一个缓冲区就回调并写入文件，录音停止后读取不足时退出
			while (recorder.mAudioRecord.read(bytebuffer, 0, bytebuffer.length) == bytebuffer.length) {
				final long time = System.currentTimeMillis() - startTime;
				// The reported duration counts earlier segments plus time since this segment
				// began: with 3,000 ms recorded before and 500 ms elapsed, it is 3,500.
				final long duration = recorder.recordedDuration + time;

				final long recordTime = System.currentTimeMillis();
				final long recordEndTime = recorder.recordStartTime;

                if (recorder.listener != null) {
                    // The same array is refilled on the next read, so a listener that keeps the
                    // data must copy it.
                    recorder.listener.audioData(bytebuffer, duration);

                }

                stream.write(bytebuffer);
                stream.flush();

            }

            recorder.recordedDuration += System.currentTimeMillis() - startTime;
            stream.flush();

        } catch (Exception e) {
            e.printStackTrace();
            // pauseRecording sets STOP_PAUSE only while still recording, and the EXCEPTION status
            // set next replaces it either way, so the finally block reports an interruption.
            recorder.pauseRecording();
            recorder.setStatus(RecorderApi.RECORD_STATUS_EXCEPTION);
        } finally {
            if (stream != null) {

                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            recorder.log("status=" + recorder.status);


            // PRE_STOP and STOP_PAUSE come from stopRecording and pauseRecording. Any other
            // status, including EXCEPTION or a short read while still STARTED, is reported as an
            // unexpected interruption.
            if (recorder.status == RecorderApi.RECORD_STATUS_PRE_STOP) {

                recorder.finishRecording();

            }
            else if (recorder.status == RecorderApi.RECORD_STATUS_STOP_PAUSE) {
                recorder.setStatus(RecorderApi.RECORD_STATUS_PAUSED);
            } else {
                if (recorder.listener != null) {
                    recorder.listener.unExceptionInterrupt();
                }
            }
        }
    }
}
