package move.home

import app.result.Result2

@Suppress("UNCHECKED_CAST")
suspend fun MoveHomeViewModel.loadPriroVelPendingActionsAndBadgesSection() {
    // Personal goals are only requested when the feature toggle is enabled
    when (val result =
        getMoveHomeAdditionalInformationUseCase(
            buildList {
                // Requested order is personal_goals when enabled, then pending_actions, then
                // badges.
                if (moveRemoteFeatureToggle.isPriroVelEnabled) {
                    add("personal_goals")
                }
                add("pending_actions")
                add("badges")
            },
        )) {
        is Result2.Success -> {
            updateState { copy(priroVel = result.data.priroVel, pendingActions = result.data.pendingActions, badges = result.data.badges?.badges) }
        }

        is Result2.ErrorResult -> {
            // On error only pending actions and badges are cleared. Personal goals keep their
            // previous value.
            state.value = state.value.copy(
                pendingActions = null,
                badges = null,
            )
        }

        else -> {}
    }
    // The loading flag is cleared whatever the result. An exception thrown by the use case skips
    // this step.
    state.value = state.value.copy(
        isPendingActionsLoading = false,
    )
}
