/*
 * Clicking the more-tags button hands the view model's pager its default query, which lacks the
 * 24-tag limit of the first-page query.
 */
package app.tag.list.ui;

import android.view.View;

import ui.tag.list.viewmodel.TagListViewModel;

public final class MoreTagsClickListener implements View.OnClickListener {
    public final TagListFragment fragment;

    public MoreTagsClickListener(TagListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TagListViewModel viewModel = TagListFragment.viewModelOf(fragment);
        viewModel.pager.setQuery(viewModel.defaultQuery);
    }
}
