/*
 * Pager adapter backed by two lists that addFragment always fills together. The page count comes
 * from the fragment list. A position outside it makes getItem and getPageTitle throw
 * IndexOutOfBoundsException.
 */
package common.cleaner.core.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The main screen's pages, each with its title at the same index. */
public class HomePagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public HomePagerAdapter(FragmentManager manager) {
        super(manager);
    }

    /**
     * Call order sets page order. Adding a page after the pager is attached needs
     * notifyDataSetChanged, which this method does not call.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
