package app.filter.ui;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import e.q.q;
import e.q.y;

import i.o.c.h_2;

public final class FilterGetViewModel extends y {

    public final SharedPreferences preferences;

    public final q<FilterGetState> mutableState;
    public final LiveData<FilterGetState> state;

    /**
     * Preferences are required. A null argument fails right away instead of at save time.
     */
    public FilterGetViewModel(SharedPreferences preferences) {
        if (preferences == null) {
            h_2.f("preferences");
            throw null;
        }
        this.preferences = preferences;
        this.mutableState = new q<>();
        // The same object as mutableState, exposed read-only for observers.
        this.state = mutableState;
    }

}
