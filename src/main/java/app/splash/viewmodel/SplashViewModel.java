package app.splash.viewmodel;

import android.content.SharedPreferences;

import app.util.StringUtils;
import app.tag.model.meta.Language;

import e.q.q;
import e.q.y;

import i.o.c.h_2;

/**
 * Holds the splash screen's observable states and the preferences it was built with; null
 * preferences make construction throw.
 */
public final class SplashViewModel extends y {
    public final q<NotificationResult> dataState = new q<>();
    public final q<FetchStatus> fetchStatus = new q<>();
    public final SharedPreferences preferences;
    public final q<SplashState> resultState = new q<>();
    public final q<TopicEvent> topicState = new q<>();

    public SplashViewModel(SharedPreferences sharedPreferences) {
        if (sharedPreferences != null) {
            this.preferences = sharedPreferences;
        } else {
            h_2.f("preferences");
            throw null;
        }
    }

    // Builds the "all-" topic name for the current language
    public static final String getAllTopic(SplashViewModel viewModel) {
        // A null view model throws here, even though the topic only uses the current language.
        if (viewModel == null) {
            throw null;
        }
        // For example, language code en gives topic all-en.
        return StringUtils.newBuilder("all-").append(Language.Companion.current().code()).toString();
    }
}
