/*
 * Requests only the badges section and stores its badges in the home state; an error result clears
 * them, and any other result leaves the state unchanged.
 */
package move.home

import app.result.Result2

@Suppress("UNCHECKED_CAST")
suspend fun MoveHomeViewModel.loadBadgesSection() {
    when (val result =
        getMoveHomeAdditionalInformationUseCase(listOf("badges"))) {
        is Result2.Success -> {
            updateState { copy(badges = result.data.badges?.badges) }
        }

        is Result2.ErrorResult -> {
            state.value = state.value.copy(badges = null)
        }

        else -> {}
    }
}
