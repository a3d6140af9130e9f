/*
 * Finishes the recognition activity's startup once its local recognition service is bound. The
 * binder is stored on the activity and handed to its presenter, and then permissions are checked
 * before starting.
 */
package app.asr.listener;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lb.recordIdentify.app.asr.ASRActivity;
import com.lb.recordIdentify.app.service.AliASRService;

public class AsrServiceConnection implements ServiceConnection {
    private final ASRActivity activity;

    public AsrServiceConnection(ASRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Stored first because the next line reads it back through getServiceBinder; the cast
        // expects the bound service to return an AliASRService.LocalBinder.
        ASRActivity.setServiceBinder(activity, (AliASRService.LocalBinder) service);
        ASRActivity.getPresenter(activity).setServiceController(ASRActivity.getServiceBinder(activity));
        ASRActivity.checkPermissionAndStart(activity);
    }

    /**
     * A lost connection is not handled here.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
