/*
 * Keeps the guidance indicator image in step with the selected page of the pager. Only page
 * selection is handled; scroll events are ignored, and the activity passed in is not stored.
 */
package app.launch;

import androidx.viewpager.widget.ViewPager;

import app.databinding.ActivityGuidanceBinding;
import app.pay.callback2.AppUtils;
import app.util.UiHandler;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.launch.GuidanceActivity;
import com.lb.recordIdentify.web.R;

public class GuidancePageChangeListener implements ViewPager.OnPageChangeListener{

    public final ActivityGuidanceBinding binding;
    public GuidancePageChangeListener(GuidanceActivity activity, ActivityGuidanceBinding binding){
        this.binding =binding;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {    //滑动到指定的页数，同时同步指示器;
        // Only positions 0 to 2 have an image; any other position leaves the indicator as it is.
        switch (position) {
            case 0:
                binding.indicator.setImageDrawable(UiHandler.getDrawable(R.drawable.guidance1_index));
                break;
            case 1:
                binding.indicator.setImageDrawable(UiHandler.getDrawable(R.drawable.guidance2_index));
                break;
            case 2:
                // The firstGuidance preference is written only when the third page is selected, so
                // leaving the guidance earlier leaves it untouched.
                AppUtils.putSharedPreference(IApplication.instance,"firstGuidance",false);
                binding.indicator.setImageDrawable(UiHandler.getDrawable(R.drawable.guidance3_index));
                break;
        }
    }
}
