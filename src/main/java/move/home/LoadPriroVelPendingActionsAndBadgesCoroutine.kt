package move.home

import lambdas.SectionsStateUpdateLambda
import app.result.Result2

@Suppress("UNCHECKED_CAST")
suspend fun MoveHomeViewModel.loadPriroVelPendingActionsAndBadgesSection() {
    // Personal goals are only requested when the feature toggle is enabled
    when (val result =
        getMoveHomeAdditionalInformationUseCase(
            buildList {
                // Requested order is personal_goals when enabled, then pending_actions, then
                // badges.
                if (moveRemoteFeatureToggle.isEnabled()) {
                    add("personal_goals")
                }
                add("pending_actions")
                add("badges")
            },
        )) {
        is Result2.Success -> {
            updateState(SectionsStateUpdateLambda(result.data, 3) as (MoveHomeUiState) -> MoveHomeUiState)
        }

        is Result2.ErrorResult -> {
            // On error only pending actions and badges are cleared. Personal goals keep their
            // previous value.
            lazyState.value.value = lazyState.value.value.copy(
                pendingActions = null,
                badges = null,
            )
        }

        else -> {}
    }
    // The loading flags are cleared whatever the result. An exception thrown by the use case skips
    // this step.
    lazyState.value.value = lazyState.value.value.copy(
        isPriroVelLoading = false,
        isPendingActionsLoading = false,
    )
}
