/*
 * Forwards a click on the add button to the fragment's NewsItemListener by calling onRetry.
 */
package app.news.list.ui;

import android.view.View;

import app.news.list.adapter.NewsItemListener;

import kotlin.jvm.internal.Intrinsics;

public final class AddNewsClickListener implements View.OnClickListener {

    public final NewsListFragment fragment;

    public final void onClick(View view) {
        // The listener is assigned in NewsListFragment.onAttach; if it is still null here, the
        // click fails with an uninitialized-property error naming "listener".
        NewsItemListener newsItemListener = this.fragment.listener;
        if (newsItemListener != null) {
            newsItemListener.onRetry();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        throw null;
    }

    public AddNewsClickListener(NewsListFragment newsListFragment) {

        this.fragment = newsListFragment;
    }
}
