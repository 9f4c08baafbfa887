/*
 * Reacts to each Country value it receives by launching LoadCompleteDataBlock on the screen's view
 * model scope, which publishes that country as complete data. Null values start nothing.
 */
package app.country.get.observer;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import app.data.Country;

import com.quavalia.sports.app.footballmap.ui.country.get.CountryGetActivity;

import androidx.lifecycle.Observer;

public final class CompleteDataObserver<T> implements Observer<T> {

    public final CountryGetActivity activity;

    public CompleteDataObserver(CountryGetActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        Country country = (Country) o;
        if (country != null) {
            CountryGetViewModel viewModel = CountryGetActivity.viewModelOf(this.activity);
            // Launching in viewModelScope ties the work to the view model, so the work is
            // cancelled when the view model is cleared, not when the activity is recreated.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCompleteDataBlock(viewModel, country, null));
        }
    }
}
