/*
 * Runs the main screen. Drawer and bottom navigation listeners switch among four tab fragments
 * through showFragment, QuerySnapshotObserver follows MainViewModel's snapshots, and back asks
 * before exiting. The fragments are built lazily and handed out by the companion getters. Rows in
 * the tabs call back into this activity, which opens a detail or add screen with the chosen item
 * as an intent extra.
 */
package com.quavalia.sports.app.footballmap.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.countries.chart.list.CountryChartListFragment
import app.country.list.CountryListFragment
import app.country.list.adapter.CountryClickListener
import app.country.maps.view.CountryMapsFragment
import app.data.Country
import app.data.News
import app.news.list.adapter.NewsItemListener
import app.news.list.ui.NewsListFragment
import app.ui.main.BottomNavigationListener
import app.ui.main.DrawerNavigationListener
import app.ui.main.ExitDialogHandler
import app.ui.main.MainViewModel
import app.ui.main.QuerySnapshotObserver
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.quavalia.sports.app.footballmap.R
import com.quavalia.sports.app.footballmap.ui.country.get.CountryGetActivity
import com.quavalia.sports.app.footballmap.ui.news.add.NewsAddActivity
import com.quavalia.sports.app.footballmap.ui.news.get.NewsGetActivity
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the four tabs, which share MainViewModel's countries, and opens what their rows show.
 */
class MainActivity : AppCompatActivity(), CountryClickListener, NewsItemListener {

    /**
     * JvmField exposes the lazy as a plain field. Koin builds or fetches the view model on the
     * first access to value, which happens here in onCreate.
     */
    @JvmField
    val viewModelLazy: Lazy<MainViewModel> = viewModel()

    /**
     * Each tab fragment is created on first access only, and showFragment still prefers an
     * instance already added under the tag.
     */
    private val countryListFragment by lazy { CountryListFragment() }
    private val countryChartListFragment by lazy { CountryChartListFragment() }
    private val countryMapsListFragment by lazy { CountryMapsFragment() }
    private val newsListFragment by lazy { NewsListFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val toggle = ActionBarDrawerToggle(this, drawer, toolbar, R.string.open_drawer, R.string.close_drawer)
        drawer.addDrawerListener(toggle)
        // syncState matches the toolbar icon to the drawer's current open or closed state.
        toggle.syncState()

        findViewById<NavigationView>(R.id.navigationView_main)
            .setNavigationItemSelectedListener(DrawerNavigationListener(this))
        findViewById<BottomNavigationView>(R.id.bottomNavigationView_main)
            .setOnNavigationItemSelectedListener(BottomNavigationListener(this))

        viewModelLazy.value.snapshots.observe(this, QuerySnapshotObserver<Any>(this))

        // Skipped after recreation, when the fragment manager restores the added fragments with
        // their hidden state, so the tab that was showing stays shown rather than the list.
        if (savedInstanceState == null) {
            showFragment(this, countryListFragment, "countryListFragment")
        }
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)

    override fun onBackPressed() {
        alert(R.string.exit_question, R.string.exit, ExitDialogHandler(this)).show()
    }

    override fun onCountryClick(country: Country) {
        // Anko puts the country in the intent under argCountryData, which is the key
        // CountryGetActivity must read, and Country must be a type that an intent extra can hold.
        startActivity<CountryGetActivity>("argCountryData" to country)
    }

    override fun onNewsClick(news: News) {
        startActivity<NewsGetActivity>("argNews" to news)
    }

    /**
     * A retry opens NewsAddActivity instead of reloading the list.
     */
    override fun onRetry() {
        startActivity<NewsAddActivity>()
    }

    companion object {
        /**
         * Shows the tab's fragment and hides the others; each stays added under its tag, so it keeps
         * its view models and goes on following the store while hidden.
         */
        @JvmStatic
        fun showFragment(activity: MainActivity, fragment: Fragment, tag: String) {
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // All added fragments are hidden first, in the same transaction that then shows or
            // adds one, so only the chosen one is left visible after commit. When the tag is
            // already taken, the kept fragment is shown and the one passed in is not added.
            fragmentManager.fragments.forEach { transaction.hide(it) }
            val kept = fragmentManager.findFragmentByTag(tag)
            if (kept == null) transaction.add(R.id.frameLayout_main, fragment, tag) else transaction.show(kept)
            // commit applies later on the main thread, and it throws IllegalStateException if the
            // activity has already saved its state.
            transaction.commit()
        }

        @JvmStatic
        fun getCountryListFragment(activity: MainActivity): Fragment = activity.countryListFragment

        @JvmStatic
        fun getCountryChartListFragment(activity: MainActivity): Fragment = activity.countryChartListFragment

        @JvmStatic
        fun getCountryMapsListFragment(activity: MainActivity): Fragment = activity.countryMapsListFragment

        @JvmStatic
        fun getNewsListFragment(activity: MainActivity): Fragment = activity.newsListFragment
    }
}
