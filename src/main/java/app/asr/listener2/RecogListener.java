/*
 * Contract for a recognition client: permission checks and requests, plus callbacks for status,
 * partial and final text, volume and time.
 */
package app.asr.listener2;

public interface RecogListener{

    public void requestPermissions(String[] permissions);

    public boolean isHasePermission(String[] permissions);

    void recogStatus(int i);

    void recogTempResult(String str);

    void recogFinalResult(String str);

    void recogVolume(int i);

    void recogTime(long time);
}
