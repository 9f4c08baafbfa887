/*
 * Reads every value of the Language enum on the IO dispatcher and posts them as a loaded state,
 * while the status reports Loading, then any Failure, then Completed.
 */
package app.language.list.viewmodel

import app.tag.model.meta.Language
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LanguageListViewModel.execute() {
    try {
        mutableStatus.postValue(LanguageListStatus.Loading)
        val languages = withContext(Dispatchers.IO) {
            Language.values().toList()
        }
        mutableLanguages.postValue(LanguageListState.LanguageListLoaded(languages))
    } catch (e: Exception) {
        mutableStatus.postValue(LanguageListStatus.Failure(e))
    } finally {
        // Posted on success and on failure alike, so Completed always follows.
        mutableStatus.postValue(LanguageListStatus.Completed)
    }
}
