/*
 * Recognition payload whose fromService flag is always true.
 */
package app.recognize.record.entity;

public class BaiduAsrServiceEntity extends BaiduAsrEntity {
    public BaiduAsrServiceEntity(int type, boolean result) {
        super(true, type, result);
    }
}
