/*
 * Counts receive results for a batch of shared audio files. Once as many results as expected have
 * arrived, it opens the main screen and closes the share activity.
 */
package app.share.handler;

import android.os.Handler;
import android.os.Message;

import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.share.ShareReceiveActivity;

import java.util.List;

public class ShareReceiveHandler implements Handler.Callback {
    public int audioCount;

    public final ShareReceiveActivity activity;

    public final List receivedResults;

    public ShareReceiveHandler(ShareReceiveActivity activity, List receivedResults) {
        this.activity = activity;
        this.receivedResults = receivedResults;

        audioCount = 1;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A what of 0 keeps the current expected count, which starts at 1. Any other what replaces
        // it; for example, what 3 waits for three results.
        if (msg.what != 0) {
            audioCount = msg.what;
        }
        if (msg.obj!=null){
            boolean received = (boolean) msg.obj;
            receivedResults.add(received);
        }

        if (receivedResults.size() == audioCount) {
            MainActivity.start(activity, 1, 1, null);
            activity.finish();
        }
        return false;
    }

}
