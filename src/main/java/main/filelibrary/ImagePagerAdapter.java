/*
 * Pager adapter that makes a fixed list of image views look endless: it reports Integer.MAX_VALUE
 * pages and maps each page onto the list by modulo, reusing the same ImageView objects.
 */
package main.filelibrary;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
    public ArrayList<ImageView> imageViews;

    public ImagePagerAdapter(ArrayList<ImageView> imageViews) {
        this.imageViews = imageViews;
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
        // Example: with 3 images, position 7 maps to 7 % 3 = 1; imageViews must not be empty, or
        // the modulo throws ArithmeticException.
        int newPosition = position % imageViews.size();
        if (newPosition < 0) {
            newPosition = newPosition + imageViews.size();
        }
        ImageView child = imageViews.get(newPosition);
        ViewParent vp = child.getParent();
        // A view can have only one parent, so the shared ImageView is detached before it is added
        // again.
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(child);
        }
        container.addView(child);
        return child;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
