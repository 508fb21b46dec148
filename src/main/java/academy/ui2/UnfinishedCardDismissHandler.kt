package academy.ui2

import extensions.orZero
import app.academy.dismiss.UnfinishedContentDismissBody
import app.result.Result2

class UnfinishedCardDismissHandler(
    private val viewModel: AcademyViewModel,
    private val index: Int,
    private val cardId: String,
    private val contentId: Int?
) {
    suspend operator fun invoke() {
        val contentProvider = viewModel.contentProvider
        // A null content id is sent as 0 in the dismiss body.
        val safeContentId = contentId.orZero()
        val dismissBody = UnfinishedContentDismissBody(cardId, index, safeContentId)
        val result = contentProvider.fetchBodyMassList(dismissBody)
        // The dialog is closed and the pending card cleared only on success; on failure the state
        // is left unchanged.
        if (result is Result2.Success) {
            val data = result.data
            val stateHolder = viewModel.state
            stateHolder.value.value = stateHolder.value.value.copy(
                isShowingDismissUnfinishedContentDialog = false,
                unfinishedContentToDismiss = null,
                unfinishedContentResponse = data
            )
        }
    }
}
