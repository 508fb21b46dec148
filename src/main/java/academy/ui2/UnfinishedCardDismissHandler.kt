/*
 * Asks the content provider to dismiss an unfinished content card by its index, card id and
 * content id. Only a successful result resets the pending removal state.
 */
package academy.ui2

import extensions.orZero
import app.academy.dismiss.DismissRequestInvoker
import app.academy.dismiss.UnfinishedContentItemDismissBody as UnfinishedContentDismissBody
import app.ext.toResult
import retrofit2.Response
import app.result.Result2

class UnfinishedCardDismissHandler(
    private val viewModel: AcademyViewModel,
    private val index: Int,
    private val cardId: String,
    private val contentId: Int?
) {
    suspend operator fun invoke() {
        val contentProvider = viewModel.contentProvider
        // A null content id goes through orZero, so the request body always gets a non-null Int.
        val safeContentId = contentId.orZero()
        val dismissBody = UnfinishedContentDismissBody(index, cardId, safeContentId)
        @Suppress("UNCHECKED_CAST")
        val result = contentProvider.apiCall { DismissRequestInvoker(contentProvider, dismissBody)() as Response<Any> }.toResult()
        // On any result that is not a success, the removal flag and cardToBeRemovedId keep their
        // current values.
        if (result is Result2.Success<*>) {
            val stateHolder = viewModel.state
            stateHolder.value = stateHolder.value.copy(
                isToRemoveUnfinishedContentCard = false,
                cardToBeRemovedId = null,
            )
        }
    }
}
