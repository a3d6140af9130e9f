/*
 * Event holding an int status plus three untyped slots; only status and obj have constructors, so
 * extra and tag are assigned directly. toString labels extra as obj2.
 */
package app.event;

public class DownloadMessage {

    public int status;
    public Object obj;

    public Object extra;

    public Object tag;

    public DownloadMessage(int status) {
        this.status = status;
    }

    public DownloadMessage(int status, Object obj) {
        this.status = status;
        this.obj = obj;
    }

    @Override
    public String toString() {
        return "DownloadMessage{" +
                "status=" + status +
                ", obj=" + obj +
                ", obj2=" + extra +
                ", tag=" + tag +
                '}';
    }
}
