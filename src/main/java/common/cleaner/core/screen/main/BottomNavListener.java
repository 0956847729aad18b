/*
 * Handles bottom navigation taps: it maps the tapped item to a pager index, switches the main
 * pager, and sets the toolbar title from the adapter's title for that page.
 */
package common.cleaner.core.screen.main;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.a2tag.utils.phonecleaner.light.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralravex.supercleaner.screen.main.MainActivity;

/**
 * Switches the main pager to the tab's page, home, tools or personal, and shows its title.
 */
public class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The home item maps to 0, tools to 1, and every other item id to 2.
        int page = item.getItemId() == R.id.navigation_home ? 0 : item.getItemId() == R.id.navigation_tools ? 1 : 2;
        // Passing false switches pages without the smooth scroll animation.
        activity.mViewPagerHome.setCurrentItem(page, false);
        activity.tvTitleToolbar.setText(activity.homePagerAdapter.getPageTitle(page));
        // Returning true marks the tapped item as selected in the bar.
        return true;
    }
}
