/*
 * Event payload for a recognition step: whether it succeeded, a type code and whether it came from
 * the service; toString prints all three.
 */
package app.recognize.record.entity;

public class BaiduAsrEntity {
    public boolean result;
    public int type;
    public boolean fromService;

    public BaiduAsrEntity(boolean isFromService, int type, boolean result) {
        this.fromService = isFromService;
        this.type = type;
        this.result = result;
    }

    @Override
    public String toString() {
        return "BaiduASREntity{" +
                "isFromService=" + fromService +
                ", type=" + type +
                ", result=" + result +
                '}';
    }
}
