/*
 * Shows one web page inside the app: the address from the launch intent loads into a WebView under
 * a toolbar whose up arrow leaves the screen the way the back button does.
 */
package com.quavalia.sports.app.footballmap.ui.news.browser

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.news.browser.NewsBrowserChromeClient
import com.quavalia.sports.app.footballmap.R

/**
 * Shows the news page whose address comes under "argUrl".
 */
class NewsBrowserActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_browser)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Inside this block, intent is still the activity's launch intent; the cast makes a
        // missing "argUrl" extra throw before anything loads.
        with(findViewById<WebView>(R.id.webView_news_browser)) {
            // A plain WebViewClient keeps followed links loading in this WebView instead of
            // handing them to another app.
            webViewClient = WebViewClient()
            webChromeClient = NewsBrowserChromeClient(this@NewsBrowserActivity)
            loadUrl(intent.getStringExtra("argUrl") as String)
        }
    }

    /**
     * Looks the view up again on every call; nothing is kept between calls.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
