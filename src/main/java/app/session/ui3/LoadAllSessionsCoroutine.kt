package app.session.ui3

import app.result.Result2

/**
 * Loads the member's past sessions by date into the picker, then the details of the selected one: the
 * session the screen was opened on, else the latest.
 */
class LoadAllSessionsCoroutine(
    private val viewModel: BloomSessionDetailsViewModel,
) {

    suspend operator fun invoke() {
        viewModel.updateState { copy(isLoading = !isRefreshing, isError = false) }
        when (val result = viewModel.sessionRepository.loadAllSessions()) {
            is Result2.Success -> {
                val sessions = result.data.sessionInfoList
                viewModel.updateState {
                    val selected = sessions.firstOrNull { it.id == selectedSessionId } ?: sessions.lastOrNull()
                    copy(
                        isLoading = false,
                        sessionInfoList = sessions,
                        selectedSessionId = selected?.id ?: "",
                        sessionNumber = selected?.sessionNumber ?: 0,
                    )
                }
                if (sessions.isEmpty()) {
                    viewModel.updateState { copy(isRefreshing = false, isLoadingSessionDetails = false) }
                } else {
                    LoadSessionDetailsCoroutine(viewModel)()
                }
            }
            else -> viewModel.updateState { copy(isLoading = false, isRefreshing = false, isError = true) }
        }
    }
}
