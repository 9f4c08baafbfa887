/*
 * Single shared observer for the by-status fetch's LoadingState stream; it only casts each value,
 * which throws ClassCastException if anything other than a LoadingState arrives.
 */
package app.countries.chart.list;

import app.countries.chart.list.viewmodel.LoadingState;

import androidx.lifecycle.Observer;

public final class LoadingStateObserver<T> implements Observer<T> {
    public static final LoadingStateObserver INSTANCE = new LoadingStateObserver<>();

    @Override
    public void onChanged(Object o) {
        LoadingState loadingState = (LoadingState) o;
        // Neither state triggers any action.
        if (!(loadingState instanceof LoadingState.Started)) {
            boolean finished = loadingState instanceof LoadingState.Finished;
        }
    }
}
