// Stand-in for the OAID (device advertising id, MSA SDK) helper: no OAID provider is present, so
// every request answers null at once.
package app.util.device.oaid;

import android.content.Context;

public class OaidHelper {
    public interface OaidCallback {
        void onOaid(String oaid);
    }

    private final OaidCallback callback;

    public OaidHelper(OaidCallback callback) {
        this.callback = callback;
    }

    public void request(Context context) {
        callback.onOaid(null);
    }
}
