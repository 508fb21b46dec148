/*
 * Loads the details of the selected session for the Bloom unit and records the outcome in the view
 * model's state. A success stores the session, and any other result sets an error flag and sends
 * an analytics event.
 */
package app.session.ui3

import com.talratix.guarda.domain.member.MemberUnitType
import app.result.Result2 as Result

class LoadSessionDetailsCoroutine(
    private val viewModel: BloomSessionDetailsViewModel,
) {

    suspend operator fun invoke() {
        viewModel.state.value = viewModel.state.value.copy(
            isLoadingSessionDetails = true,
            isErrorOnSessionDetails = false,
        )

        when (
            val result = viewModel.sessionRepository.loadMemberResult(
                unitType = MemberUnitType.BLOOM,
                sessionId = viewModel.state.value.selectedSessionId,
            )
        ) {
            is Result.Success -> {
                viewModel.state.value = viewModel.state.value.copy(
                    session = result.data,
                    isErrorOnSessionDetails = false,
                )
            }
            else -> {
                // A failed load keeps whatever session was shown before, and only the flag
                // changes.
                viewModel.state.value = viewModel.state.value.copy(
                    isErrorOnSessionDetails = true,
                )
                viewModel.sessionDetailsEvents.trackDetailsError()
            }
        }

        // This runs after both branches, so it also ends a pull-to-refresh started by the view
        // model.
        viewModel.state.value = viewModel.state.value.copy(
            isRefreshing = false,
            isLoadingSessionDetails = false,
        )
    }
}
