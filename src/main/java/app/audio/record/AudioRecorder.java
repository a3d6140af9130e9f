/*
 * Records microphone PCM in segments. Each startRecording opens a new file in storageDir and hands
 * the reading to RecordWriterTask on a single-thread executor. Pause and stop only set a transient
 * status and stop the AudioRecord, which ends the writer's read loop. The writer then turns
 * STOP_PAUSE into PAUSED or, for PRE_STOP, calls finishRecording, which gives the listener a copy
 * of all segment paths and clears the list. status is volatile because it is written on the
 * caller's thread and read on the writer's.
 */
package app.audio.record;

import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.os.Environment;

import app.pay.callback2.AppUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AudioRecorder extends AudioRecordBase implements RecorderApi {

	// 定义录音状态
	public volatile int status = RecorderApi.RECORD_STATUS_INITIALIZED;

	// 录音文件所在目录
	public String storageDir = Environment.getDataDirectory().getAbsolutePath() ;
	// pcm格式音频文件名
	public String currentFilePath;

	/**
	 * Paths of the current recording's segments, in order; finishRecording clears it.
	 */
	public List<String> recordedFiles = new ArrayList<String>();

	public volatile long recordStartTime ;

	/**
	 * Milliseconds recorded in earlier segments; the writer adds each segment's length when its
	 * loop ends.
	 */
	public long recordedDuration = 0 ;	
	
	public RecordListener listener ;

	public Runnable writeTask ;

	public ExecutorService executorService ;

	public AudioRecorder(RecordListener listener) {
		this.writeTask = new RecordWriterTask(this) ;

		this.listener = listener;

		// A single thread, so segments are written one at a time, in the order they were started.
		this.executorService = Executors.newSingleThreadExecutor() ;

		// The minimum buffer for the configured format; the writer requires each read to fill
		// exactly this many bytes.
		bufferSize = AudioRecord.getMinBufferSize(sampleRate,
				CHANNEL_CONFIG, audioFormat);

		this.mAudioRecord = new AudioRecord(
				MediaRecorder.AudioSource.MIC, sampleRate, CHANNEL_CONFIG,
				audioFormat, bufferSize);

		if(AutomaticGainControl.isAvailable()){
			agc = AutomaticGainControl.create(mAudioRecord.getAudioSessionId()) ;

			if(agc != null){
				agc.setEnabled(true) ;
			}
		}

		if(NoiseSuppressor.isAvailable()){
			noiseSuppressor = NoiseSuppressor.create(mAudioRecord.getAudioSessionId());
			if(noiseSuppressor != null){
				noiseSuppressor.setEnabled(true);
			}
		}


		setStatus(RecorderApi.RECORD_STATUS_PREPARED);
	}
	
	public int getStatus() {
		return status; 
	}

	/**
     * 开始录音，在线程池中写入录音数据
     */
	public boolean startRecording(){
		if (mAudioRecord == null || status == RecorderApi.RECORD_STATUS_INITIALIZED
				|| mAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
			log("录音未初始化");
			return false;
		}

		if(status == RecorderApi.RECORD_STATUS_STARTED || mAudioRecord.getRecordingState()
				== AudioRecord.RECORDSTATE_RECORDING){
			log("正在录音");
			return false ;
		}


		// recordStartTime is cleared only for the first segment of a recording, and the writer
		// then sets it once.
		if (recordedFiles.size() == 0){
			recordStartTime = 0 ;
		}

		// path
		this.currentFilePath = storageDir + "/audioRecordPcm" + recordedFiles.size() + ".pcm";

		// File names are numbered by the count of earlier segments, so the third segment is
		// audioRecordPcm2.pcm. The path is listed before recording starts and removed again if the
		// start fails.
		recordedFiles.add(currentFilePath);

		try {

			try{
				mAudioRecord.startRecording();
			}catch (Exception e){
				e.printStackTrace() ;
			}

		}  finally{
			// A thrown start is swallowed, so success is judged only by the recording state;
			// returning from the finally block skips the removal below.
			if(mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING){
				setStatus(RecorderApi.RECORD_STATUS_STARTED);
				executorService.execute(writeTask);

				return true ;
			}
		}

		recordedFiles.remove(currentFilePath);
		return false ;
	}


	/**
	 * Serializes recordedFiles and reads it back so the listener gets its own list before the
	 * original is cleared; if that fails, the listener gets null. Runs on whichever thread calls
	 * it, which is the writer's thread for PRE_STOP.
	 */
	public final void finishRecording(){
		setStatus(RECORD_STATUS_COMPLETED);

		if(listener != null){

			List<String> list = null ;

			try{
				ByteArrayOutputStream out = new ByteArrayOutputStream() ;

				ObjectOutputStream outputStream = new ObjectOutputStream(out) ;
				outputStream.writeObject(recordedFiles);

				ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray()) ;

				ObjectInputStream inputStream = new ObjectInputStream(in) ;

				list = (List<String>) inputStream.readObject() ;
			}catch(Exception e){
			}

			listener.recordFinish(list);

		}

		recordedFiles.clear();
	}

	/**
	 * From PAUSED the writer has already exited, so the recording is finished here. Otherwise
	 * PRE_STOP is set before stop(), so the writer, when its read comes up short, finishes the
	 * recording instead. Returns quietly when the status is INITIALIZED or a stop is already
	 * pending.
	 */
	public void stopRecording(){
		if (mAudioRecord == null || mAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED)
			throw new IllegalStateException("录音未初始化");

		if(status == RECORD_STATUS_INITIALIZED || status == RECORD_STATUS_PRE_STOP){
			return ;
		}

		if(status == RecorderApi.RECORD_STATUS_PAUSED){
			mAudioRecord.stop() ;
			finishRecording();
		}else{
			setStatus(RecorderApi.RECORD_STATUS_PRE_STOP);

			mAudioRecord.stop() ;
		}
	}
	
	/**
	 * Acts only from STARTED: STOP_PAUSE is set before stop(), so the writer changes it to PAUSED
	 * when its loop ends.
	 */
	public void pauseRecording(){
		if (mAudioRecord == null || mAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED)
			throw new IllegalStateException("录音未初始化");

		if(status != RecorderApi.RECORD_STATUS_STARTED){
			return ;
		}

		if(mAudioRecord != null && mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING){
			setStatus(RecorderApi.RECORD_STATUS_STOP_PAUSE);

			mAudioRecord.stop() ;
		}
	}
	
	/**
	 * Notifies the listener on the calling thread, which may be the writer thread.
	 */
	public void setStatus(int status){
		this.status = status ;

		if(listener != null){
			listener.recordStatus(status);
		}
	}
	
	/**
     * 资源释放
     */
	public void release(){

		// shutdown lets a running writer finish rather than interrupting it.
		if(executorService != null){
			executorService.shutdown() ;
		}

		executorService = null;

		if(mAudioRecord!=null) this.mAudioRecord.release();
		mAudioRecord = null ;

		if(this.agc != null){
			agc.release() ;
		}
		
		if(this.noiseSuppressor != null){
			noiseSuppressor.release() ;
		}
		

		// Only paths still in recordedFiles are deleted below, which means segments of a recording
		// not yet finished, because finishRecording has already cleared the rest.
		recordedDuration = 0 ;

		//清理文件
		AppUtils.deleteFiles(recordedFiles) ;

	}

}
