/*
 * Next-button handler for the guidance pager. It advances one page at a time, and on the last page
 * it opens MainActivity and closes the guidance screen.
 */
package app.launch;

import android.view.View;

import app.databinding.ActivityGuidanceBinding;

import com.lb.recordIdentify.app.launch.GuidanceActivity;
import com.lb.recordIdentify.app.main.MainActivity;

import java.util.ArrayList;

public class GuidanceNextClickListener implements View.OnClickListener{
    public final GuidanceActivity activity;
    public final ActivityGuidanceBinding binding;
    public final ArrayList pages;
    public GuidanceNextClickListener(GuidanceActivity activity,ActivityGuidanceBinding binding,ArrayList pages){
        this.activity=activity;
        this.binding=binding;
        this.pages=pages;
    }
    @Override
    public void onClick(View v) {    //切换到下一页,最后一个页面则进入应用
        int index=binding.viewPager.getCurrentItem();
        // With three pages, taps on pages 0 and 1 move forward and the tap on page 2 opens main.
        // An empty list also opens main at once.
        if(index<pages.size()-1){
            binding.viewPager.setCurrentItem(index+1);
        }
        else{
            activity.openActivity(MainActivity.class);
            activity.finish();
        }
    }
}
