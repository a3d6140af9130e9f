/*
 * Connection object whose constructor discards the activity it is given and whose connect and
 * disconnect callbacks have empty bodies, so it changes no state.
 */
package app.recorder.callback;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lb.recordIdentify.app.soundRecorder.SoundRecorderActivity;

public class RecordServiceConnection implements ServiceConnection {

    public RecordServiceConnection(SoundRecorderActivity activity) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }


    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
