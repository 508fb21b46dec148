package move.home

import app.result.Result2

@Suppress("UNCHECKED_CAST")
suspend fun MoveHomeViewModel.loadBadgesSection() {
    // Results other than Success or ErrorResult leave the state untouched.
    when (val result =
        getMoveHomeAdditionalInformationUseCase(listOf("badges"))) {
        is Result2.Success -> {
            updateState(MoveHomeLambda(result.data, 0) as (MoveHomeUiState) -> MoveHomeUiState)
        }

        is Result2.ErrorResult -> {
            // On error the badges are cleared rather than left stale.
            lazyState.value.value = lazyState.value.value.copy(badges = null)
        }

        else -> {}
    }
}
