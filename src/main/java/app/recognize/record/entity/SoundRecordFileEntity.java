/*
 * Recording event that also carries sample rate, data and file sizes, record time and raw audio
 * bytes.
 */
package app.recognize.record.entity;

public class SoundRecordFileEntity extends SoundRecordEntity {

    public int sampleRate;
    public long dataSize;
    public long fileSize;
    public long recordTime;
    public byte[] audioData;

    public SoundRecordFileEntity(int type) {
        super(type);
    }
}
