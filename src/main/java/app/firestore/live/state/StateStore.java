package app.firestore.live.state;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.FirebaseFirestore;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class StateStore {
    /**
     * liveNewsState and liveLoadState are these same instances, typed as LiveData for readers.
     * StoreTaskListener writes through the MutableLiveData fields.
     */
    public final MutableLiveData<NewsState> newsState = new MutableLiveData<>();
    public final LiveData<NewsState> liveNewsState;
    public final MutableLiveData<LoadState> loadState;
    public final LiveData<LoadState> liveLoadState;
    public final FirebaseFirestore store;

    public StateStore(FirebaseFirestore store) {
        this.loadState = new MutableLiveData<>();
        if (store == null) {
            Intrinsics.checkNotNullParameter(store, "store");
            throw null;
        } else {
            this.store = store;
            this.liveNewsState = this.newsState;
            this.liveLoadState = this.loadState;
        }
    }

    // Adds a news document; StoreTaskListener turns the finished write into the two states
    public final void save(Map<String, Object> news) {
        this.loadState.setValue(LoadState.Loading.INSTANCE);
        this.store.collection("news").add(news).addOnCompleteListener(new StoreTaskListener<>(this, news));
    }
}
