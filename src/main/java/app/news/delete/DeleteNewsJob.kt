/*
 * Deletes one news document from the view model's collection by id, posting Success or the caught
 * exception to newsDataMutable, with statusMutable written before the await and again afterwards.
 */
package app.news.delete

import app.news.add.state.NewsAddResult
import app.news.add.state.NewsAddState
import kotlinx.coroutines.tasks.await

class DeleteNewsJob(
    private val viewModel: NewsGetViewModel,
    private val newsId: String
) {

    suspend operator fun invoke(){
        // Status becomes Completed before the delete starts, and the finally block resets it to
        // Pending even when the delete throws.
        viewModel.statusMutable.value = NewsAddState.Completed
        try {
            viewModel.reference.document(newsId)
                .delete()
                .await()
            viewModel.newsDataMutable.value = NewsAddResult.Success
        } catch (e: Exception) {
            viewModel.newsDataMutable.value = NewsAddResult.Failure(e)
        } finally {
            viewModel.statusMutable.value = NewsAddState.Pending
        }
    }


}

/** The view model's news collection, as this file names it. */
private val NewsGetViewModel.reference get() = newsCollection
