/*
 * Reacts to one-off results of a news operation on the detail screen. A success closes the
 * activity, and a failure shows a short toast with the exception's localized message; any other
 * value is ignored.
 */
package app.news.ad.binder;

import androidx.lifecycle.Observer;
import android.widget.Toast;

import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.news.get.NewsGetActivity;

import app.news.add.state.NewsAddResult;

public final class NewsEventObserver<T> implements Observer<T> {

    @java.lang.Override()
    public void onChanged(java.lang.Object o) {
        NewsAddResult result = (NewsAddResult) o;
        if (result instanceof NewsAddResult.Success) {
            activity.finish();
        } else if (result instanceof NewsAddResult.Failure) {
            String localizedMessage = ((NewsAddResult.Failure) result).exception.getLocalizedMessage();
            // getLocalizedMessage can return null, so the generic error string is used instead to
            // keep the toast from being empty.
            if (localizedMessage == null) {
                localizedMessage = activity.getString(R.string.error);
            }
            Toast.makeText(activity, localizedMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @org.jetbrains.annotations.NotNull()
    public final com.quavalia.sports.app.footballmap.ui.news.get.NewsGetActivity activity;

    public NewsEventObserver(@org.jetbrains.annotations.NotNull()
    NewsGetActivity activity) {
        super();
        this.activity = activity;
    }
}
