/*
 * Opens the filter screen from the add-news screen on each click and asks for a result back. The
 * chosen filter then returns to NewsAddActivity's result handling, tagged with request code 4596.
 */
package app.news.add;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavalia.sports.app.footballmap.ui.filter.FilterGetActivity;
import com.quavalia.sports.app.footballmap.ui.news.add.NewsAddActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

public final class NewsAddFilterClickListener implements View.OnClickListener {

    private final NewsAddActivity activity;

    public NewsAddFilterClickListener(NewsAddActivity definedActivity) {
        super();
        this.activity = definedActivity;
    }

    @Override
    public final void onClick(View it) {
        {
            Activity startActivity = this.activity;
            Class<? extends Activity> clazz = FilterGetActivity.class;
            // No extras are passed, so the filter screen gets an intent that carries only its
            // target class.
            Pair[] pairs = new Pair[0];

            // A null activity is rejected with an error naming "act" before any intent is built.
            if (startActivity == null) {
                Intrinsics.checkNotNullParameter(startActivity, "act");
                throw null;
            }

            Intent startIntent = AnkoInternals.createIntent(startActivity, clazz, pairs);

            // The reply comes back with this same code, which lets the activity tell the filter
            // result apart from other results.
            int requestCode = 4596;
            startActivity.startActivityForResult(startIntent, requestCode);
        }
    }
}
