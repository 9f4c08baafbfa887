/*
 * Starts deletion of one news item when its view is clicked. The uid is read from the stored News
 * at click time, and a DeleteNewsJob for that uid is launched in the coroutine scope of the
 * activity's view model. The click handler returns without waiting for the deletion.
 */
package app.news.ad.binder;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import com.quavalia.sports.app.footballmap.ui.news.get.NewsGetActivity;

import app.data.News;
import app.news.delete.DeleteNewsJob;


public final class NewsDeleteClickListener implements android.view.View.OnClickListener {

    @Override
    public final void onClick(@org.jetbrains.annotations.Nullable android.view.View v) {
        app.news.delete.NewsGetViewModel viewModel = com.quavalia.sports.app.footballmap.ui.news.get.NewsGetActivity.getViewModelOf(activity);
        // The uid is copied to a local before launch, so the coroutine captures only the string.
        java.lang.String newsId = news.uid;
        // Runs the deletion in the view model's scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteNewsJob(viewModel, newsId).invoke(continuation));
    }

    @org.jetbrains.annotations.NotNull()
    public final com.quavalia.sports.app.footballmap.ui.news.get.NewsGetActivity activity;
    @org.jetbrains.annotations.NotNull()
    public final app.data.News news;

    public NewsDeleteClickListener(@org.jetbrains.annotations.NotNull()
    NewsGetActivity activity, @org.jetbrains.annotations.NotNull()
    News news) {
        super();
        this.activity = activity;
        this.news = news;
    }
}
