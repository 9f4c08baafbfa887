/*
 * Saves edits to a message by replacing the title and body entries for its first language,
 * converting the copy to a map and writing it to the document named by the message's document ID.
 * The state goes Pending and then Completed, and the event reports Success or Failure.
 */
package app.message.add.model

import app.data.Message
import app.util.copy
import app.data.toMap
import kotlinx.coroutines.tasks.await

internal suspend fun MessageAddViewModel.add(
    message: Message,
    title: String,
    body: String
) {
    try {
        mutableStates.postValue(MessageAddState.Pending)
        // An empty languages list makes first() throw NoSuchElementException, which ends as a
        // Failure event; entries for other languages stay unchanged.
        val messageToSend =
            message.copy(
                title = message.title
                    .toMutableMap()
                    .apply { this[message.languages.first()] = title },
                body = message.body
                    .toMutableMap()
                    .apply { this[message.languages.first()] = body }
            )

        val map = messageToSend.toMap()
        // await suspends until the write task ends and rethrows its error, so Success is posted
        // only after the write completes.
        reference.document(message.data.documentId).set(map).await()
        mutableEvents.postValue(MessageAddEvent.Success)
    } catch (e: Exception) {
        mutableEvents.postValue(MessageAddEvent.Failure(e))
    } finally {
        mutableStates.postValue(MessageAddState.Completed)
    }
}

/** The view model's messages collection, as this file names it. */
private val MessageAddViewModel.reference get() = collection
