/*
 * Coroutine body that requests one native ad for NativeAdViewModel and reports progress through
 * the view model's state LiveData. It first publishes Loading, then attaches a loaded-ad listener
 * and a failure listener to the caller's AdLoader.Builder. It then builds the loader, stores it on
 * the view model and starts the request. The listeners later publish Empty followed by Data or
 * Error. The body has no suspending calls, so it runs once to completion and returns before any ad
 * arrives.
 */
package app.ui.ads;

import kotlin.ResultKt;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.example.sports.app.footballmap.ui.ads.NativeAdViewModel$load$1", f = "NativeAdViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadNativeAdCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final AdLoader.Builder adLoaderBuilder;
    public final NativeAdViewModel viewModel;

    public LoadNativeAdCoroutine(final NativeAdViewModel nativeAdViewModel, final AdLoader.Builder adLoaderBuilder, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = nativeAdViewModel;
        this.adLoaderBuilder = adLoaderBuilder;
    }

    @Override
    public final Object invoke(final CoroutineScope coroutineScope, final Continuation<? super Unit> continuation) {
        // Builds a fresh instance bound to this completion and runs its body at once, with Unit as
        // the resume value.
        return ((LoadNativeAdCoroutine) (Object) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        // Each start gets its own instance carrying the same view model and builder.
        final LoadNativeAdCoroutine loadNativeAdCoroutine = new LoadNativeAdCoroutine(this.viewModel, this.adLoaderBuilder, completion);
        loadNativeAdCoroutine.scope = (CoroutineScope) value;
        return (Continuation) loadNativeAdCoroutine;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Rethrows if the resume value carries a failure; otherwise the body proceeds.
        ResultKt.throwOnFailure(result);
        this.viewModel.mutableState.setValue(NativeAdState.Loading.instance);
        final NativeAdViewModel viewModel = this.viewModel;
        final AdLoader.Builder adLoaderBuilder = this.adLoaderBuilder;
        final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            // Publishes the ad only once the loader is no longer loading
            @Override
            public final void onUnifiedNativeAdLoaded(final UnifiedNativeAd ad) {
                // The loader is read from the view model at callback time, not captured here, so
                // whichever run last replaced adLoader decides this check.
                final AdLoader adLoader = LoadNativeAdCoroutine.this.viewModel.adLoader;
                if (!adLoader.isLoading()) {
                    // Each setValue dispatches to active observers at once, so they receive Empty
                    // and then Data; an observer that becomes active later receives only Data.
                    LoadNativeAdCoroutine.this.viewModel.mutableState.setValue(NativeAdState.Empty.instance);
                    LoadNativeAdCoroutine.this.viewModel.mutableState.setValue(new NativeAdState.Data(ad));
                }
            }
        };
        // The builder is the caller's object and is changed in place, so its listeners and options
        // stay set on it after this call.
        adLoaderBuilder.forUnifiedNativeAd(listener);
        final AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(final int errorCode) {
                // Same Empty-then-outcome order as the loaded path; for example, errorCode 3
                // yields an Error whose message ends in "code: 3".
                LoadNativeAdCoroutine.this.viewModel.mutableState.setValue(NativeAdState.Empty.instance);
                final Exception exception = new Exception("Ad failed to load with error code: " + errorCode);
                LoadNativeAdCoroutine.this.viewModel.mutableState.setValue(new NativeAdState.Error(exception));
            }
        };
        adLoaderBuilder.withAdListener(adListener);
        adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().build());
        // Stored before loadAd so the loaded-ad listener, which reads this field, finds the loader
        // that made this request rather than an earlier one or null.
        viewModel.adLoader = adLoaderBuilder.build();
        this.viewModel.adLoader.loadAd(new AdRequest.Builder().build());
        return Unit.INSTANCE;
    }
}
