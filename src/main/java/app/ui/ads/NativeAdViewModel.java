/*
 * Holds the native-ad state for a screen and starts loads. loadNativeAd launches
 * LoadNativeAdCoroutine in the view model's scope, which fills mutableState and stores the built
 * loader in adLoader.
 */
package app.ui.ads;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.ads.AdLoader;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NativeAdViewModel extends ViewModel {
    @NonNull
    public final MutableLiveData<NativeAdState> mutableState;
    /**
     * Same object as mutableState, typed read-only for observers.
     */
    @NonNull
    public final LiveData<NativeAdState> state;
    /**
     * Null until the first load's coroutine builds a loader; each later load replaces it.
     */
    public AdLoader adLoader;

    public NativeAdViewModel() {
        this.mutableState = new MutableLiveData<>();
        this.state = this.mutableState;
    }

    // Builds the loader and requests one native ad (LoadNativeAdCoroutine)
    public final void loadNativeAd(@NonNull final AdLoader.Builder adLoaderBuilder) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNativeAdCoroutine(this, adLoaderBuilder, null));
    }
}
