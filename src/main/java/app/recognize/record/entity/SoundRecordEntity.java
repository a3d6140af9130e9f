/*
 * Base recording event carrying only an integer type code, which toString prints.
 */
package app.recognize.record.entity;

public class SoundRecordEntity {
    public int type;

    public SoundRecordEntity(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "SoundRecordEntity{" +
                "type=" + type +
                '}';
    }
}
