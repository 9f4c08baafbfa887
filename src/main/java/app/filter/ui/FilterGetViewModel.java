/*
 * Holds the shared preferences that a filter is saved to, along with the filter screen state,
 * which is written through mutableState and observed through state, a read-only view of the same
 * object.
 */
package app.filter.ui;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FilterGetViewModel extends ViewModel {

    public final SharedPreferences preferences;

    public final MutableLiveData<FilterGetState> mutableState;
    public final LiveData<FilterGetState> state;

    public FilterGetViewModel(SharedPreferences preferences) {
        // Preferences are required; null ends in an exception.
        if (preferences == null) {
            Intrinsics.checkNotNullParameter(preferences, "preferences");
            throw null;
        }
        this.preferences = preferences;
        this.mutableState = new MutableLiveData<>();
        this.state = mutableState;
    }

}
