package app.news.delete

import app.news.add.state.NewsAddResult
import app.news.add.state.NewsAddState
import kotlinx.coroutines.tasks.await

class DeleteNewsJob(
    private val viewModel: NewsGetViewModel,
    private val newsId: String
) {

    /**
     * Errors from the delete, including those thrown by await, are reported as Failure rather than
     * propagated; status is reset in finally either way.
     */
    suspend operator fun invoke(){
        viewModel.statusMutable.value = NewsAddState.Completed.INSTANCE
        try {
            viewModel.newsCollection.document(newsId)
                .delete()
                .await()
            viewModel.newsDataMutable.value = NewsAddResult.Success.INSTANCE
        } catch (e: Exception) {
            viewModel.newsDataMutable.value = NewsAddResult.Failure(e)
        } finally {
            viewModel.statusMutable.value = NewsAddState.Pending.INSTANCE
        }
    }


}
