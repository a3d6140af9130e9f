/*
 * Holds recorder settings shared by subclasses, defaulting to 16 kHz mono 16-bit PCM, together
 * with the AudioRecord and the optional gain-control and noise-suppression effects attached to its
 * session.
 */
package app.audio.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.text.TextUtils;
import android.util.Log;

public abstract class AudioRecordBase {
	public int bufferSize ;

	public static int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO ;
	
	public boolean DEBUG = true ;
	public AudioRecord mAudioRecord ;

	public int sampleRate = 16000 ;
	public int audioFormat = AudioFormat.ENCODING_PCM_16BIT ;


	public AutomaticGainControl agc;

	public NoiseSuppressor noiseSuppressor;

	/**
	 * Releases any existing suppressor and creates a new one on mAudioRecord's session, so
	 * mAudioRecord must already exist. Does nothing on devices without the effect, and create may
	 * return null.
	 */
	public void enableNoiseSuppressor(boolean enable) {
		if (NoiseSuppressor.isAvailable()) {
			if (noiseSuppressor != null) {
				noiseSuppressor.release();
			}
			noiseSuppressor = NoiseSuppressor.create(mAudioRecord.getAudioSessionId());
			if (noiseSuppressor != null) {
				noiseSuppressor.setEnabled(enable);
			}
		}
	}

	public void log(final String msg) {
		if (DEBUG && !TextUtils.isEmpty(msg))    {
			Log.d("AppAudioRecord", msg);
		}
	}
}
