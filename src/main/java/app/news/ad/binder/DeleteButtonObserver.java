/*
 * Observes a NewsAddState stream and toggles the delete button on the news screen. The button is
 * disabled once the state is Completed and enabled while it is Pending; any other state leaves it
 * as it was.
 */
package app.news.ad.binder;

import androidx.lifecycle.Observer;
import android.widget.Button;

import com.quavalia.sports.app.footballmap.ui.news.get.NewsGetActivity;
import com.google.android.material.button.MaterialButton;

import com.quavalia.sports.app.footballmap.R;
import app.news.add.state.NewsAddState;

public final class DeleteButtonObserver<T> implements Observer<T> {

    @java.lang.Override()
    public void onChanged(java.lang.Object o) {
        // The cast assumes every observed value is a NewsAddState; a value of another type throws
        // ClassCastException here.
        NewsAddState state = (NewsAddState) o;
        Button button;
        boolean enabled;
        if (state instanceof NewsAddState.Completed) {
            button = (MaterialButton) activity.findCachedViewById(R.id.materialButton_news_get_delete);
            enabled = false;
        } else {
            // Returning here skips setEnabled, so states other than the two handled keep the
            // previous enabled flag.
            if (!(state instanceof NewsAddState.Pending)) {
                return;
            }
            button = (MaterialButton) activity.findCachedViewById(R.id.materialButton_news_get_delete);
            enabled = true;
        }
        button.setEnabled(enabled);
    }

    @org.jetbrains.annotations.NotNull()
    public final com.quavalia.sports.app.footballmap.ui.news.get.NewsGetActivity activity;

    public DeleteButtonObserver(@org.jetbrains.annotations.NotNull()
    NewsGetActivity activity) {
        super();
        this.activity = activity;
    }
}
