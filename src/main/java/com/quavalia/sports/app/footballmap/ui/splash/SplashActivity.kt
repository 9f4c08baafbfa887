/*
 * onCreate binds four observers to the view model's LiveData and only then starts the topic
 * configuration job in the view model's scope. The companion functions move on from the splash, to
 * the screen a notification's type names or to the main screen, and both finish the splash so back
 * never returns to it.
 */
package com.quavalia.sports.app.footballmap.ui.splash

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.data.NotificationData
import app.splash.EventObserver
import app.splash.NavigationObserver
import app.splash.ProgressObserver
import app.splash.StateObserver
import app.splash.viewmodel.SplashViewModel
import app.splash.viewmodel.TopicConfigJob
import app.tag.model.meta.NotificationType
import com.quavalia.sports.app.footballmap.R
import com.quavalia.sports.app.footballmap.ui.MainActivity
import com.quavalia.sports.app.footballmap.ui.country.get.CountryGetActivity
import com.quavalia.sports.app.footballmap.ui.news.get.NewsGetActivity
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: subscribes to the language's topic, then opens what a notification carries or the
 * main screen.
 */
class SplashActivity : AppCompatActivity() {

    /**
     * Koin creates the view model on first use; because it is a ViewModel, it outlives a rotation,
     * so a recreated splash observes the same state.
     */
    val viewModel: SplashViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Every observer is bound to this activity's lifecycle, so none receives updates after the
        // activity is destroyed; all of them are registered before the job starts.
        viewModel.topicState.observe(this, EventObserver.INSTANCE)
        viewModel.resultState.observe(this, StateObserver(this))
        viewModel.fetchStatus.observe(this, ProgressObserver(this))
        viewModel.dataState.observe(this, NavigationObserver(this))
        // viewModelScope ties the job to the view model, not to the activity: a rotation does not
        // cancel it, but clearing the view model does. The trailing () invokes the job object
        // itself.
        viewModel.viewModelScope.launch { TopicConfigJob(viewModel)() }
    }

    fun findCachedView(id: Int): View? = findViewById(id)

    companion object {
        // @JvmStatic lets Java code call these as static methods on SplashActivity.
        @JvmStatic
        fun handleNavigation(activity: SplashActivity, data: NotificationData) {
            // For example, a NEWS notification opens NewsGetActivity with the whole
            // NotificationData under "argNews"; any type without its own branch opens the main
            // screen with no extras.
            when (data.notificationType) {
                NotificationType.COUNTRY_UPDATE -> activity.startActivity<CountryGetActivity>("argCountryData" to data)
                NotificationType.NEWS -> activity.startActivity<NewsGetActivity>("argNews" to data)
                else -> activity.startActivity<MainActivity>()
            }
            activity.finish()
        }

        @JvmStatic
        fun navigateToMain(activity: SplashActivity) {
            activity.startActivity<MainActivity>()
            activity.finish()
        }
    }
}
