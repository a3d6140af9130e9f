/*
 * Shows a fixed list of page views as an endless loop by reporting Integer.MAX_VALUE pages and
 * mapping each position onto the list by remainder.
 */
package app.pay.callback2;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class LoopPagerAdapter extends PagerAdapter {

    public ArrayList<View> pageViews;

    public LoopPagerAdapter(ArrayList<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Position 7 with 3 views maps to view 1, and an empty list makes the remainder throw
        // ArithmeticException.
        int realPos = position % pageViews.size();
        if (realPos < 0) {
            realPos += pageViews.size();
        }
        View pageView = pageViews.get(realPos);
        // A view still attached from another position is detached first, because addView rejects a
        // view that already has a parent.
        ViewParent parent = pageView.getParent();
        if(parent != null){
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(pageView);
        }
        container.addView(pageView);
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
