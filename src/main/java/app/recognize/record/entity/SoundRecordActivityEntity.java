/*
 * Recording event with start and end times, finished and save flags, and a new file name. toString
 * shows only the name, with the type number appended directly after it.
 */
package app.recognize.record.entity;

public class SoundRecordActivityEntity extends SoundRecordEntity {
    public long startTime;
    public long endTime;
    public boolean finished;
    public boolean saveToFile;
    public String saveNewFileName;

    public SoundRecordActivityEntity(int type) {
        super(type);
    }

    @Override
    public String toString() {
        return "SoundRecordActivityEntity{" +
                "saveNewFileName='" + saveNewFileName + '\'' +
                type +
                '}';
    }
}
