/*
 * Writes the OAID delivered by OaidHelper into slot 0 of a shared array, where ResumeBuyTask later
 * reads it; the activity argument is not kept.
 */
package app.h5.handler;

import com.lb.recordIdentify.app.h5.H5Activity;

import app.util.device.oaid.OaidHelper;

public class OaidReceiver implements OaidHelper.OaidCallback {
    private final String[] oaidHolder;

    public OaidReceiver(H5Activity activity, String[] oaidHolder) {
        this.oaidHolder = oaidHolder;
    }

    @Override
    public void onOaid(String oaid) {
        oaidHolder[0] = oaid;
    }
}
