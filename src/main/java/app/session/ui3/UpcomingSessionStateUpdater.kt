/*
 * Produces the next SessionDetailsUiState with copy. It stores the upcoming session and clears the
 * details error, and leaves every other field as it was.
 */
package app.session.ui3

import exercise.results.UpcomingSessionDetails

/** State reducer that applies the loaded upcoming session, as SessionDetailsStateUpdater applies a past one. */
internal class UpcomingSessionStateUpdater(
    private val upcomingSession: UpcomingSessionDetails,
    private val viewModel: SwordSessionDetailsViewModel,
    private val isChatEnabled: Boolean,
) : Function1<SessionDetailsUiState, SessionDetailsUiState> {
    /**
     * The flag is true only if the session offers it, the remote toggle enables it, and chat is
     * disabled. With chat enabled it is always false.
     */
    override fun invoke(state: SessionDetailsUiState): SessionDetailsUiState =
        state.copy(
            isBririRoAvailable = upcomingSession.isBririRoAvailable && viewModel.remoteFeatureToggle.isBririRoEnabled && !isChatEnabled,
            isErrorOnSessionDetails = false,
            upcomingSessionDetails = upcomingSession,
        )
}
