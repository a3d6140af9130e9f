/*
 * After a layout pass, copies the left margin of the name text into the activity's
 * halfSeekBarWidth, doing this only once.
 */
package app.asr.file.listener;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.lb.recordIdentify.app.asrFile.ASRFileActivity;

public class LayoutMarginListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ASRFileActivity activity;
    public LayoutMarginListener(ASRFileActivity activity){
        this.activity = activity;
    }
    @Override
    public void onGlobalLayout(){
        // A value of -1 marks the margin as not yet captured. Once it is set, later layout passes
        // leave it unchanged, so a later margin change is not picked up.
        if(activity.halfSeekBarWidth == -1) {
            // The cast requires nameText's layout params to be RelativeLayout params. Any other
            // kind throws ClassCastException.
            RelativeLayout.LayoutParams bLp = (RelativeLayout.LayoutParams) ASRFileActivity.accessBinding(activity).nameText.getLayoutParams();
            activity.halfSeekBarWidth = bLp.leftMargin;
        }
    }
}
