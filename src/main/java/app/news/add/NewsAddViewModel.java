/*
 * Holds the StateStore that the add-news screen works with. The store is passed in by whoever
 * creates the view model and is rejected if null before it is stored.
 */
package app.news.add;

import androidx.lifecycle.ViewModel;

import app.firestore.live.state.StateStore;

import kotlin.jvm.internal.Intrinsics;

public final class NewsAddViewModel extends ViewModel {

    public final StateStore collection;

    public NewsAddViewModel(StateStore newsAddCollection) {
        super();

        // With no no-argument constructor, the default ViewModelProvider factory cannot build this
        // class, so it needs a factory that supplies the store.
        if (newsAddCollection == null) {
            Intrinsics.checkNotNullParameter(newsAddCollection, "newsAddCollection");
            throw null;
        }

        this.collection = newsAddCollection;
    }
}
