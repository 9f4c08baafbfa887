package app.filter.ui;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import e.n.d.d_2;

public final class FilterPagerAdapter extends FragmentStateAdapter {

    public FilterPagerAdapter(d_2 fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Two pages, one for each tab title chosen in TabTitleConfigurator.
     */
    @Override
    public int c() {
        return 2;
    }

}
