/*
 * Shows one news item passed in through the "argNews" intent extra. onCreate asks NewsGetViewModel
 * to fetch it, loads a banner ad and a native ad, and hides the native ad card. It then registers
 * observer classes on the view models' LiveData, passing the activity itself so they can call back
 * into updateContent, bindButtons, holder, shareUrl and the companion helpers. The ad holder is
 * assigned before those observers are registered, so an observer that reads holder finds it set.
 */
package com.quavalia.sports.app.footballmap.ui.news.get

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.quavalia.sports.app.footballmap.R
import com.quavalia.sports.app.footballmap.ui.news.browser.NewsBrowserActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import app.ui.ads.AdViewHolder
import app.ui.ads.NativeAdViewModel
import app.news.ad.binder.NewsDeleteClickListener
import app.news.ad.binder.NewsOpenClickListener
import app.news.ad.binder.NewsShareClickListener
import app.news.ad.binder.NewsLoadingObserver
import app.news.ad.binder.NewsAdBinder
import app.news.ad.binder.DeleteButtonObserver
import app.news.ad.binder.NewsEventObserver
import app.news.ad.binder.NewsContentObserver
import app.news.delete.NewsGetViewModel
import app.data.News
import app.util.loadImage
import kotlinx.coroutines.launch
import org.jetbrains.anko.share
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewsGetActivity : AppCompatActivity() {
    val newsViewModel: NewsGetViewModel by viewModel()
    /**
     * Nothing in this class assigns it. While it stays null, the share menu item does nothing.
     */
    var shareUrl : String? = null

    private val adViewModel: NativeAdViewModel by viewModel()
    /**
     * Null until onCreate runs, so the holder getter throws if it is read any earlier.
     */
    var adHolder: AdViewHolder? = null
    /** The native ad's holder, which NewsAdBinder fills; set in onCreate. */
    val holder: AdViewHolder
        get() = adHolder!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_get)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // getParcelableExtra returns null when the extra is absent, and the cast to a non-null
        // Parcelable then throws, so callers must always supply "argNews".
        val news = intent.getParcelableExtra<Parcelable>("argNews") as Parcelable
        // The launched fetch runs in the ViewModel's scope, which is cancelled only when the
        // ViewModel is cleared, not on each activity recreation.
        newsViewModel.viewModelScope.launch {
            newsViewModel.fetchNews(news)
        }

        findViewById<AdView>(R.id.adView_news_get).loadAd(AdRequest.Builder().build())

        val adLoaderBuilder = AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000")

        adViewModel.viewModelScope.launch { adViewModel.loadNativeAd(adLoaderBuilder) }

        val adLayout: MaterialCardView = findViewById(R.id.materialCardView_news_get_native_ad)
        // With attachToRoot set to true, inflate returns adLayout itself, so the holder wraps the
        // whole card and hiding itemView hides the card.
        val adView = layoutInflater.inflate(R.layout.include_native_ad, adLayout, true)
        val adHolder = AdViewHolder(adView)
        this.adHolder = adHolder
        adHolder.itemView.visibility = GONE

        // currentNewsDocument is nullable; when it is null, no loading observer is attached at
        // all.
        newsViewModel.currentNewsDocument?.observe(this, NewsLoadingObserver(this))
        newsViewModel.essentials.observe(this, NewsContentObserver(this))
        adViewModel.state.observe(this, NewsAdBinder(this))
        newsViewModel.newsData.observe(this, NewsEventObserver(this))
        newsViewModel.status.observe(this, DeleteButtonObserver(this))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_news_get,menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_news_get_share -> {
                shareUrl?.let { share(it) }
            }
            android.R.id.home -> onBackPressed()
        }
        // Always reports the item as handled, including items this menu does not know.
        return true
    }

    fun updateContent(title: String?, image: String?) {
        updateTitle(title)
        updateImage(image)
    }

    private fun updateImage(url: String?) {
        // The image is hidden only for a null URL. An empty string keeps it visible, unlike the
        // title, which is hidden for both null and "".
        findViewById<ImageView>(R.id.imageView_news_get_image_content_url).visibility = if (url != null) VISIBLE else GONE
        findViewById<ImageView>(R.id.imageView_news_get_image_content_url).loadImage(url)
    }

    private fun updateTitle(title: String?) {
        findViewById<TextView>(R.id.textView_news_get_title).visibility = if (!title.isNullOrEmpty()) VISIBLE else GONE
        findViewById<TextView>(R.id.textView_news_get_title).text = title
    }

    /**
     * Both the message-add and delete buttons are hidden here but still get listeners, so they
     * respond as soon as other code makes them visible.
     */
    fun bindButtons(news: News) {
        with(findViewById<MaterialButton>(R.id.materialButton_news_get_start_browser)) {
            setOnClickListener(NewsOpenClickListener(this@NewsGetActivity, news))
        }
        with(findViewById<MaterialButton>(R.id.materialButton_news_get_message_add)) {
            visibility = GONE
            setOnClickListener(NewsShareClickListener(this@NewsGetActivity, news))
        }
        with(findViewById<MaterialButton>(R.id.materialButton_news_get_delete)) {
            visibility = GONE
            setOnClickListener(NewsDeleteClickListener(this@NewsGetActivity, news))
        }
    }

    /**
     * Plain delegation to findViewById with no cache behind it.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    /**
     * Static entry points so Java-style callers can reach the activity's view model, browser
     * launch and error toast.
     */
    companion object {
        @JvmStatic
        fun getViewModelOf(activity: NewsGetActivity) = activity.newsViewModel

        @JvmStatic
        fun openBrowser(activity: NewsGetActivity, url: String?) = activity.openBrowser(url)

        @JvmStatic
        fun showError(activity: NewsGetActivity, title: String, message: String?) =
            Toast.makeText(activity, message ?: title, Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens NewsBrowserActivity with the URL as "argUrl"; a null URL shows the no-link toast
     * instead.
     */
    fun openBrowser(url: String?) {
        if (url != null) {
            startActivity<NewsBrowserActivity>("argUrl" to url)
        }
        else {
            with(Toast.makeText(this, R.string.no_link_available, Toast.LENGTH_SHORT)) { show();show() }
        }
    }
}
