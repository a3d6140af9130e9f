/*
 * Recognition payload fixed to not-from-service, type 0 and a false result.
 */
package app.recognize.record.entity;

public class DefaultAsrEntity extends BaiduAsrEntity {
    protected DefaultAsrEntity() {
        super(false, 0, false);
    }
}
