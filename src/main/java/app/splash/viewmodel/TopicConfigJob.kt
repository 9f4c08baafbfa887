/*
 * Keeps the device subscribed to one messaging topic. It compares the topic stored under the
 * "topic" preference with a freshly built one. When they differ, it unsubscribes the old topic,
 * subscribes the new one and stores it. Each outcome goes to topicState, and resultState moves
 * from Loading to Ready on every path.
 */
package app.splash.viewmodel

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await

class TopicConfigJob (private val viewModel: SplashViewModel) {

    suspend operator fun invoke(){
        viewModel.resultState.value = SplashState.Loading
        try {
            val preferences = viewModel.preferences
            val currentTopic = preferences.getString("topic",null)
            val newTopic = viewModel.buildAllTopicsKey()

            // When the topics match, no network call is made, and the else branch waits 200 ms
            // before reporting Idle.
            if (currentTopic != newTopic){
                // On first run nothing is stored yet, so only the subscribe runs.
                if (currentTopic != null) {
                    FirebaseMessaging
                        .getInstance()
                        .unsubscribeFromTopic(currentTopic)
                        .await()
                    viewModel.topicState.value = TopicEvent.Unsubscribed(
                        currentTopic
                    )
                }
                FirebaseMessaging
                    .getInstance()
                    .subscribeToTopic(newTopic)
                    .await()

                val editor = preferences.edit()
                editor
                    .putString("topic", newTopic)
                    .apply()

                // commit() on the same editor writes the stored topic synchronously after apply()
                // has queued it.
                editor.commit()
                viewModel.topicState.value = TopicEvent.Subscribed(
                    newTopic
                )

            }else {
                delay(200)
                viewModel.topicState.value = TopicEvent.Idle.INSTANCE
            }
        }catch (ex: Exception){
            viewModel.topicState.value = TopicEvent.Error(ex)
        }finally {
            viewModel.resultState.value = SplashState.Ready
        }
    }

}

/** The "all-" topic of the device language (SplashViewModel.getAllTopic). */
private fun SplashViewModel.buildAllTopicsKey() = SplashViewModel.getAllTopic(this)
