package app.session.ui3

import app.result.Result2
import app.results.SessionResultStateUpdate

/**
 * Loads the session details, updates the state and notifies the view model of the outcome.
 */
internal suspend fun SwordSessionDetailsViewModel.loadSessionDetails() {
    val _state = stateHolder
    val stateFlow = state

    when (val result = sessionStateStore.run()) {
        is Result2.Success -> {
            updateState(SessionResultStateUpdate(3, result, this))
            // state is read after the update, so this sees the values just applied.
            if (stateFlow.value.isUpcomingSession) onUpcomingSessionLoaded()
            else {
                checkIfUpcomingSessionIsUnknown()
                loadSessionList()
                // isUpcomingSession is read again after the two calls above. onSessionNumberLoaded
                // fires only if it is still false then.
                if (!stateFlow.value.isUpcomingSession) onSessionNumberLoaded(stateFlow.value.sessionNumber)
            }
        }

        else -> {
            // Only the flags change, and any previously loaded session stays in state.
            _state.value = _state.value.copy(isError = true, isLoadingSessionDetails = false)
            sessionDetailsEvents.emit()
        }
    }
    // Always runs, on both the success and error paths
    _state.value = _state.value.copy(isLoading = false, isRefreshing = false)
}
