/*
 * Streams the file set in InFileStream to a callback in 640-byte chunks; AliRecognizerV2Manager
 * runs it on its single-thread executor for file transcription. The volatile reading flag is the
 * only control: startRead sets it before the task is queued, and stop, pause or end of stream
 * clear it. Only end of stream triggers readFinsh, which the manager wires to stopRecog.
 */
package com.lb.recordIdentify.aliRecord;

import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.aliRecord.inputStream.FileAudioInputStream;
import com.lb.recordIdentify.aliRecord.inputStream.InFileStream;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

public class ReadFileRunnable implements Runnable {
    public static void log(String s) {
    }

    public volatile boolean reading;
    public ExecutorService executorService;
    public IRecordDataCallBack iRecordData;
    public static final int SAMPLES_PER_FRAME = 640;
    public static final int SAMPLE_RATE = 16000;

    @Override
    public void run() {
        FileAudioInputStream inputStream = (FileAudioInputStream) InFileStream.create16kStream();
        byte[] bytes = new byte[SAMPLES_PER_FRAME];
        boolean isReadFinish = false;
        try {
            while (reading) {

                int byteRead = inputStream.read(bytes);
                // At -1 the flag drops and the while test ends the loop. Otherwise exactly
                // byteRead bytes are forwarded, for example 200 for a short last chunk.
                if (byteRead == -1) {
                    reading = false;
                    isReadFinish = true;
                } else {
                    iRecordData.voiceDate(bytes, byteRead);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.logError("读流异常" + e);
        } finally {
            try {
                // Skipped after stop, pause or a read error, so only a natural end of file calls
                // back.
                if (isReadFinish) {
                    iRecordData.readFinsh();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void stop() {
        reading = false;
    }

    /**
     * Same as stop. A later startRead plus another execute runs the loop again on a stream from
     * create16kStream.
     */
    public void pause() {
        reading = false;
    }

    public void release() {
        // Changes static state shared by every InFileStream reader, including any task still
        // running.
        InFileStream.reset();
        FileAudioInputStream fileAudioInputStream = InFileStream.fileAudioInputStream;
        if (fileAudioInputStream != null) {
            try {
                fileAudioInputStream.reset();
                fileAudioInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void startRead() {
        reading = true;
    }

    public void setAudioREcordDataCallBack(IRecordDataCallBack callBack) {
        iRecordData = callBack;
    }


    interface IRecordDataCallBack {
        void readFinsh();

        int voiceDate(final byte[] elementData, final int elementSize);
    }
}
