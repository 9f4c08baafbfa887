/*
 * Draws the view model's TagListState into the fragment. Tags and TagsFiltered replace the
 * adapter's list and hide the empty-filter text, while Loading clears the list and shows that
 * text. Error and any other state change nothing here.
 */
package app.tag.list.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.quavalia.sports.app.footballmap.R;
import ui.tag.list.viewmodel.TagListState;

import kotlin.collections.EmptyList;

public final class TagsObserver<T> implements Observer<T> {
    public final TagListFragment fragment;

    public TagsObserver(TagListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        TagListState state = (TagListState) obj;
        if (state instanceof TagListState.Tags) {
            TagListFragment.adapterOf(fragment).updateTags(((TagListState.Tags) state).value);

            TextView emptyFilterView = (TextView) fragment.findCachedViewById(R.id.textView_tag_list_empty_filter);
            emptyFilterView.setVisibility(View.GONE);
        } else if (state instanceof TagListState.TagsFiltered) {
            TagListFragment.adapterOf(fragment).updateTags(((TagListState.TagsFiltered) state).value);

            TextView emptyFilterView = (TextView) fragment.findCachedViewById(R.id.textView_tag_list_empty_filter);
            emptyFilterView.setVisibility(View.GONE);
        } else if (state instanceof TagListState.Loading) {
            // filterTags posts Loading when no tag matches, so here Loading means an empty filter
            // result, which is why it shows the empty-filter message and not a spinner.
            TagListFragment.adapterOf(fragment).updateTags(EmptyList.INSTANCE);

            TextView emptyFilterView = (TextView) fragment.findCachedViewById(R.id.textView_tag_list_empty_filter);
            emptyFilterView.setVisibility(View.VISIBLE);
        }
    }
}
