/*
 * Feeds the page-loading progress of the news browser's WebView into its progress bar. The bar
 * shows while a page loads and is hidden when loading completes.
 */
package app.news.browser;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.news.browser.NewsBrowserActivity;

public final class NewsBrowserChromeClient extends WebChromeClient {

    private final NewsBrowserActivity activity;

    public NewsBrowserChromeClient(NewsBrowserActivity definedActivity) {
        super();
        this.activity = definedActivity;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        {
            // The bar is looked up on every callback through the activity's view cache.
            ProgressBar webProgressBar = (ProgressBar) activity.findCachedViewById(R.id.progressBar_news_browser);

            webProgressBar.setProgress(progress);

            {
                // WebView reports progress from 0 to 100. A value of 42 shows the bar at 42, and
                // 100 sets it to GONE so it takes no layout space.
                boolean progressNotFinished = (progress < 100);

                webProgressBar.setVisibility(
                        (!progressNotFinished ? View.GONE : View.VISIBLE)
                );
            }
        }
    }
}
