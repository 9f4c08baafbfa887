package app.firestore.live.state;

import androidx.lifecycle.LiveData;

import d.e.d.n.l;

import e.q.q;

import i.o.c.h_2;

public final class StateStore {
    /**
     * liveNewsState and liveLoadState are these same instances, typed as LiveData for readers.
     * StoreTaskListener writes through the q fields.
     */
    public final q<NewsState> newsState = new q<>();
    public final LiveData<NewsState> liveNewsState;
    public final q<LoadState> loadState;
    public final LiveData<LoadState> liveLoadState;
    public final l store;

    public StateStore(l store) {
        this.loadState = new q<>();
        if (store == null) {
            h_2.f("store");
            throw null;
        } else {
            this.store = store;
            this.liveNewsState = this.newsState;
            this.liveLoadState = this.loadState;
        }
    }
}
