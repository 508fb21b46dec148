/*
 * Drops every unfinished-content entry with cardId and flags the removal, even when nothing
 * matched; a null list stays null.
 */
package academy.ui2

class RemoveContentCardUpdate(val cardId: Int) : (AcademyUiState) -> AcademyUiState {
    override fun invoke(state: AcademyUiState): AcademyUiState {
        return state.copy(
            isToRemoveUnfinishedContentCard = true,
            cardToBeRemovedId = cardId,
            unfinishedContentList = state.unfinishedContentList?.filterNot { it.id == cardId }
        )
    }
}
