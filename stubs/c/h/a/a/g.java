// Stands in for the FFmpegAndroid wrapper's load callback (LoadBinaryResponseHandler), here under
// the shrunk name the code imports. lm() is the failure callback.
package c.h.a.a;

public abstract class g {

    public void onStart() {
    }

    public void lm() {
    }

    public void onSuccess() {
    }

    public void onFinish() {
    }
}
