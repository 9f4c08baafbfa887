/*
 * Holds the splash screen's shared state: LiveData streams for the notification result, fetch
 * progress, screen state and topic events, plus the preferences it was built with.
 * FetchNotificationData writes dataState and fetchStatus, which the observers read.
 */
package app.splash.viewmodel;

import android.content.SharedPreferences;

import app.util.StringUtils;
import app.tag.model.meta.Language;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SplashViewModel extends ViewModel {
    public final MutableLiveData<NotificationResult> dataState = new MutableLiveData<>();
    public final MutableLiveData<FetchStatus> fetchStatus = new MutableLiveData<>();
    public final SharedPreferences preferences;
    public final MutableLiveData<SplashState> resultState = new MutableLiveData<>();
    public final MutableLiveData<TopicEvent> topicState = new MutableLiveData<>();

    /**
     * A null preferences object makes checkNotNullParameter throw.
     */
    public SplashViewModel(SharedPreferences sharedPreferences) {
        if (sharedPreferences != null) {
            this.preferences = sharedPreferences;
        } else {
            Intrinsics.checkNotNullParameter(sharedPreferences, "preferences");
            throw null;
        }
    }

    // Builds the "all-" topic name for the current language
    public static final String getAllTopic(SplashViewModel viewModel) {
        if (viewModel == null) {
            throw null;
        }
        // The result depends only on the current language; a language code of en gives all-en.
        return StringUtils.newBuilder("all-").append(Language.Companion.current().code()).toString();
    }
}
