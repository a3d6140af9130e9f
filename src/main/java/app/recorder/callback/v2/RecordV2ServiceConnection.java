/*
 * Connection object whose constructor drops the activity argument and whose connect and disconnect
 * callbacks have empty bodies, so binding with it updates nothing.
 */
package app.recorder.callback.v2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lb.recordIdentify.app.soundRecorder.v2.SoundRecorderV2Activity;

public class RecordV2ServiceConnection implements ServiceConnection {

    public RecordV2ServiceConnection(SoundRecorderV2Activity activity) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }


    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
