/*
 * Reads the file named by InFileStream as a 16 kHz stream in 640-byte chunks and hands each chunk
 * to an IRecordDataCallBack until the reading flag is cleared or the stream ends. startRead must
 * set the flag before the task runs. stop and pause only clear it, so the loop exits after the
 * current chunk. readFinsh fires only at end of stream, not after stop, pause or an exception.
 */
package com.lb.recordIdentify.aliRecord;

import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.aliRecord.inputStream.FileAudioInputStream;
import com.lb.recordIdentify.aliRecord.inputStream.InFileStream;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

/**
 * 读取音频文件并逐帧回调数据
 */
public class AudioRecogFileTask implements Runnable {
    public volatile boolean reading;

    public ExecutorService executorService;
    public IRecordDataCallBack iRecordData;

    public String audioSourceFile;
    public static final int SAMPLES_PER_FRAME = 640;
    public static final int SAMPLE_RATE = 16000;
    public static void log(String s){
    }

    public AudioRecogFileTask(String sourceFilePath) {
        audioSourceFile = sourceFilePath;
        // Sets the static InFileStream.filename, so creating a task changes the file every
        // InFileStream user reads.
        InFileStream.filename = sourceFilePath;
    }

    public void setSourceFilePath(String path) {
        audioSourceFile = path;
    }

    public void startRead() {
        reading = true;
    }

    public void setAudioREcordDataCallBack(IRecordDataCallBack callBack) {
        iRecordData = callBack;
    }

    public void stop() {
        reading = false;
    }

    public void pause(){
        reading = false;
    }

    public void release() {
        // Resets the shared InFileStream state, then resets and closes its current stream if one
        // exists.
        InFileStream.reset();
        FileAudioInputStream fileAudioInputStream = InFileStream.fileAudioInputStream;
        if(fileAudioInputStream != null) {
            try {
                fileAudioInputStream.reset();
                fileAudioInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void run() {
        FileAudioInputStream inputStream = (FileAudioInputStream) InFileStream.create16kStream();
        byte[] bytes = new byte[SAMPLES_PER_FRAME];
        boolean isReadFinish = false;
        try {
            while (reading) {

                // A short final read passes byteRead rather than the buffer length, so bytes left
                // over from the previous chunk are not sent.
                int byteRead = inputStream.read(bytes);
                if (byteRead == -1) {
                    reading = false;
                    isReadFinish = true;
                    break;
                }
                iRecordData.voiceDate(bytes, byteRead);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.logError("读流异常"+e);
        }finally {
            try {
                if(isReadFinish) {
                    iRecordData.readFinsh();
                }
                // Runs in the finally block, so the stream is closed after end of stream, a stop
                // or an exception alike.
                if(inputStream != null){
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    interface IRecordDataCallBack {
        void readFinsh();
        int voiceDate(final byte[] elementData, final int elementSize);
    }
}
