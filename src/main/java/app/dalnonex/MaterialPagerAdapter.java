/*
 * Pager adapter for the material tabs: types supply the page count and the tab titles, and
 * fragments supply the page at each position. MaterialTypeCallback fills both lists.
 */
package app.dalnonex;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.dalnonex.model.MaterialType;

import java.util.ArrayList;
import java.util.List;

public class MaterialPagerAdapter extends FragmentPagerAdapter {

    public List<MaterialType> types;
    public List<Fragment> fragments;

    public MaterialPagerAdapter(FragmentManager fm, List<MaterialType> types) {
        super(fm);
        this.types = types;
        this.fragments = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // The count follows types, so getItem needs a fragment at every index below types.size().
        return this.types.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MaterialType type = (MaterialType) this.types.get(position);
        return type.name;
    }
}
