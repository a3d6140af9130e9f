/*
 * Opens the file recognition screen for a tapped audio item in the home list, ignoring taps while
 * offline and taps that come too soon after the last accepted one.
 */
package app.ad.dialog.state;

import android.view.View;
import android.widget.AdapterView;

import app.analytics.EventTracker;
import com.lb.recordIdentify.app.asrFile.ASRFileActivity;
import com.lb.recordIdentify.common.NetMonitorBroadcast;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

public class AudioFileItemClickListener implements AdapterView.OnItemClickListener {

    public         long lastClickTime=0; // 初始化为0
    public  long clickIntervalMs=300;

    public final HomeFragment homeFragment;

    public AudioFileItemClickListener(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The network check comes first, so an offline tap does not update lastClickTime; the
        // first online tap always passes because lastClickTime starts at 0.
        if (!NetMonitorBroadcast.isNetworkAvailable(homeFragment.getContext())) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Strictly greater: with lastClickTime 1000, a tap at 1300 is ignored and one at 1301
        // opens the file.
        if (currentTime - lastClickTime > clickIntervalMs) {
            lastClickTime = currentTime;
            ASRFileActivity.startWithEntity(homeFragment.getActivity(), (AudioFileEntity) parent.getItemAtPosition(position));
            EventTracker.getInstance().reportHomeClick("homerecord");
        }
    }
}
