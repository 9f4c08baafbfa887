package app.filter.ui;

import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.filter.FilterGetActivity;
import com.google.android.material.tabs.TabLayout;

import d.e.b.c.m0.c_2;

public final class TabTitleConfigurator implements c_2.b {

    public final FilterGetActivity activity;

    public TabTitleConfigurator(FilterGetActivity activity) {
        this.activity = activity;
    }

    /**
     * Position 0 is the tags tab. Every other position gets the languages title. This matches the
     * two pages of FilterPagerAdapter.
     */
    @Override
    public final void a(TabLayout.g_2 tab, int position) {
        tab.a(this.activity.getString((position != 0) ? R.string.languages
                : R.string.tags));
    }

}
