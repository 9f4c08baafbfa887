/*
 * Shows the fragment's empty-list message for EmptyState and hides it for NonEmptyState. The
 * TextView is looked up by id through the fragment's view cache on every change, so the fragment's
 * view must exist whenever a state arrives.
 */
package app.country.list;

import android.view.View;
import android.widget.TextView;

import com.quavalia.sports.app.footballmap.R;
import app.country.list.viewmodel.ListState;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyStateObserver<T> implements Observer<T> {

    public final CountryListFragment fragment;

    public EmptyStateObserver(CountryListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        ListState listState = (ListState)t;
        if (listState instanceof ListState.NonEmptyState) {
            TextView emptyText = (TextView)this.fragment.findCachedViewById(R.id.textView_country_list_empty);
            // A missing view fails here with an exception naming the view, instead of failing
            // later at setVisibility.
            Intrinsics.checkExpressionValueIsNotNull(emptyText, "textView_country_list_empty");
            emptyText.setVisibility(View.GONE);
        } else if (listState instanceof ListState.EmptyState) {
            TextView emptyText = (TextView)this.fragment.findCachedViewById(R.id.textView_country_list_empty);
            Intrinsics.checkExpressionValueIsNotNull(emptyText, "textView_country_list_empty");
            // A null state matches neither branch and leaves the message as it was.
            emptyText.setVisibility(View.VISIBLE);
        }
    }
}
