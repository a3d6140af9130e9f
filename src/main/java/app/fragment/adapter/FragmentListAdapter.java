/*
 * Feeds a view pager a list of fragments, one page per list entry, in list order.
 */
package app.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {

    /**
     * Public and stored as given; changing it needs notifyDataSetChanged so the pager's count
     * follows.
     */
    public List<Fragment> fragments;

    public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions map straight to list indexes, so valid positions run from 0 to size minus 1.
        return fragments.get(position);
    }
}
