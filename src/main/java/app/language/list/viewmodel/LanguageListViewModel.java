/*
 * Holds the preferences and the two live streams the language list screen uses, languages and
 * events. Each stream is kept as a mutable holder and as a LiveData field pointing at that same
 * object, typed read-only for observers. The save coroutine and the list observer read the
 * preferences held here.
 */
package app.language.list.viewmodel;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class LanguageListViewModel extends ViewModel {
    public final SharedPreferences preferences;
    public final MutableLiveData<LanguageListState> mutableLanguages;
    public final LiveData<LanguageListState> languages;
    public final MutableLiveData<LanguageListEvent> mutableEvents;
    public final LiveData<LanguageListEvent> events;
    public final MutableLiveData<LanguageListStatus> mutableStatus = new MutableLiveData<>();

    public LanguageListViewModel(SharedPreferences preferences) {
        super();
        this.preferences = preferences;
        mutableLanguages = new MutableLiveData<>();
        languages = mutableLanguages;
        mutableEvents = new MutableLiveData<>();
        events = mutableEvents;
    }
}
