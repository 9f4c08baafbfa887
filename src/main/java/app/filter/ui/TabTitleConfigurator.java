/*
 * Names the filter screen's tabs: position 0 gets the tags title and any other position gets the
 * languages title, both read from the activity's string resources.
 */
package app.filter.ui;

import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.filter.FilterGetActivity;
import com.google.android.material.tabs.TabLayout;

import com.google.android.material.tabs.TabLayoutMediator;

public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public final FilterGetActivity activity;

    public TabTitleConfigurator(FilterGetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(this.activity.getString((position != 0) ? R.string.languages
                : R.string.tags));
    }

}
