/*
 * Closes the add-news screen once the observed value is NewsState.NewsData. Any other value,
 * including null, leaves the screen open.
 */
package app.news.add;

import androidx.lifecycle.Observer;

import app.firestore.live.state.NewsState;

import com.quavalia.sports.app.footballmap.ui.news.add.NewsAddActivity;

public final class NewsAddFinishObserver<T> implements Observer<T> {

    private final NewsAddActivity activity;

    public NewsAddFinishObserver(NewsAddActivity definedActivity) {
        super();
        this.activity = definedActivity;
    }

    @Override
    public final void onChanged(Object t) {
        if (t instanceof NewsState.NewsData) {
            this.activity.finish();
        }
    }
}
