package app.ui.ads;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.ads.AdLoader;

public final class NativeAdViewModel extends ViewModel {
    @NonNull
    public final MutableLiveData<NativeAdState> mutableState;
    @NonNull
    public final LiveData<NativeAdState> state;
    /**
     * Null until LoadNativeAdCoroutine assigns it, and each load replaces it.
     */
    public AdLoader adLoader;

    public NativeAdViewModel() {
        this.mutableState = new MutableLiveData<>();
        // state is mutableState itself, exposed read-only.
        this.state = (LiveData<NativeAdState>)this.mutableState;
    }
}
