/*
 * Three states a language listing can report; Failure carries the exception that stopped it.
 */
package app.language.list.viewmodel

/**
 * Progress of listing the languages (execute).
 */
sealed class LanguageListStatus {
    object Loading : LanguageListStatus()
    data class Failure(val exception: Exception) : LanguageListStatus()
    object Completed : LanguageListStatus()
}
