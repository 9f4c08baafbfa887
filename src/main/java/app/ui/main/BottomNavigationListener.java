/*
 * Switches the main screen's content when a bottom-navigation item is picked. Each of four menu
 * ids maps to one fragment from MainActivity, shown through MainActivity.showFragment with a fixed
 * tag string. Every branch returns true, which tells the navigation view to mark the item as
 * selected.
 */
package app.ui.main;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public BottomNavigationListener(@NonNull MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_main_bottom_navigation_home) {
            MainActivity.showFragment(activity, MainActivity.getCountryListFragment(activity), "countryListFragment");
            return true;
        }
        if (itemId == R.id.menu_main_bottom_navigation_charts) {
            MainActivity.showFragment(activity, MainActivity.getCountryChartListFragment(activity), "countryChartListFragment");
            return true;
        }
        if (itemId == R.id.menu_main_bottom_navigation_map) {
            MainActivity.showFragment(activity, MainActivity.getCountryMapsListFragment(activity), "countryMapsListFragment");
            return true;
        }
        // Any id other than the four known ones also returns true but leaves the current fragment
        // in place.
        if (itemId != R.id.menu_main_bottom_navigation_to_you) {
            return true;
        }
        MainActivity.showFragment(activity, MainActivity.getNewsListFragment(activity), "newsListFragment");
        return true;
    }
}
