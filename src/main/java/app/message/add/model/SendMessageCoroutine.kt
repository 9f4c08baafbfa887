package app.message.add.model

import app.data.Message
import app.util.toMap
import kotlinx.coroutines.tasks.await

internal suspend fun MessageAddViewModel.add(
    message: Message,
    title: String,
    body: String
) {
    try {
        mutableStates.postValue(MessageAddState.Pending.INSTANCE)
        // first() throws on an empty language list, which ends up posted as Failure.
        val messageToSend =
            Message.copy(
                message, message.title
                    .toMutableMap()
                    .apply { this[message.languages.first()] = title },
                message.body
                    .toMutableMap()
                    .apply { this[message.languages.first()] = body },
                null, null, null, null, false, 124
            )

        val map = messageToSend.toMap()
        // await suspends until the write finishes; a failed write throws here and is reported as
        // Failure.
        collection.document(message.data.documentId).set(map).await()
        mutableEvents.postValue(MessageAddEvent.Success.INSTANCE)
    } catch (e: Exception) {
        mutableEvents.postValue(MessageAddEvent.Failure(e))
    } finally {
        mutableStates.postValue(MessageAddState.Completed.INSTANCE)
    }
}
