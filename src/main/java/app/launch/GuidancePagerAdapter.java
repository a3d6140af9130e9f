/*
 * PagerAdapter over a fixed list of prebuilt page views, where each page view is itself the key
 * object. instantiateItem adds the view to the container and returns it, destroyItem removes it,
 * and isViewFromObject compares by identity.
 */
package app.launch;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lb.recordIdentify.app.launch.GuidanceActivity;

import java.util.ArrayList;

public class GuidancePagerAdapter extends PagerAdapter {   //前导引适配器
    public final ArrayList pages;
    public GuidancePagerAdapter(GuidanceActivity activity,ArrayList pages){
        this.pages=pages;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Every element of the raw list must be a View, or this cast fails.
        View view = (View) pages.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object;
    }
}
