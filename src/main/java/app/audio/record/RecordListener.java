/*
 * Callbacks a recorder uses to report status codes, finished segment paths, PCM buffers and
 * unexpected stops.
 */
package app.audio.record;

import java.util.List;

public interface RecordListener {
	
	public void recordStatus(int status) ;
	
	public void unExceptionInterrupt() ;
	
	public void recordFinish(List<String> list) ;
	
	public void audioData(byte[] bytes,long duration);	

}
