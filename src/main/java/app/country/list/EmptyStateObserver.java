package app.country.list;

import android.widget.TextView;

import app.base.main.client.mobile.ViewIds;
import app.country.list.viewmodel.ListState;

import e.q.r;

import i.o.c.h_2;

/**
 * Toggles the empty-list message from ListState.
 */
public final class EmptyStateObserver<T> implements r {

    public final CountryListFragment fragment;

    public EmptyStateObserver(CountryListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void a(Object t) {
        ListState listState = (ListState)t;
        if (listState instanceof ListState.NonEmptyState) {
            TextView emptyText = (TextView)this.fragment._$_findCachedViewById(ViewIds.textView_country_list_empty);
            h_2.b(emptyText, "textView_country_list_empty");
            // 8 is View.GONE.
            emptyText.setVisibility(8);
        } else if (listState instanceof ListState.EmptyState) {
            TextView emptyText = (TextView)this.fragment._$_findCachedViewById(ViewIds.textView_country_list_empty);
            h_2.b(emptyText, "textView_country_list_empty");
            // 0 is View.VISIBLE. A null state matches neither branch and leaves the message as it
            // was.
            emptyText.setVisibility(0);
        }
    }
}
