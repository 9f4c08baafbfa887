package app.filter.ui;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.tag.list.ui.TagListFragment;
import ui.language.list.LanguageListFragment;
import ui.language.list.LanguageSelectionListener;

public final class FilterPagerAdapter extends FragmentStateAdapter {
    private final FragmentActivity activity;

    public FilterPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.activity = fragmentActivity;
    }

    /**
     * Two pages, one for each tab title chosen in TabTitleConfigurator.
     */
    @Override
    public int getItemCount() {
        return 2;
    }

    // The tags tab, then the languages tab, whose selections go to the activity. The languages
    // list is a page here, not a bottom sheet.
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new TagListFragment();
        }
        LanguageListFragment fragment = new LanguageListFragment((LanguageSelectionListener) activity);
        fragment.setShowsDialog(false);
        return fragment;
    }
}
