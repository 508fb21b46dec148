package app.session.ui3

import app.result.Result2
import exercise.results.SessionDetails

/** State reducer that applies the loaded session details. */
internal class SessionDetailsStateUpdater(
    private val sessionResult: Result2<SessionDetails>,
    private val viewModel: SwordSessionDetailsViewModel,
    private val isChatEnabled: Boolean,
) : Function1<SessionDetailsUiState, SessionDetailsUiState> {
    override fun invoke(state: SessionDetailsUiState): SessionDetailsUiState {
        // Valid only for a Success holding SessionDetails. Any other result throws
        // ClassCastException.
        val sessionDetails = (sessionResult as Result2.Success).data
        // The origins compared are distinct, so isBririRoSession and isCvSession are never both
        // true. Go availability also needs the remote toggle on and chat off.
        return state.copy(
            isBririRoSession = sessionDetails.origin == "sword_go" || sessionDetails.origin == "sword_app",
            isCvSession = sessionDetails.origin == "sword_app_cv",
            isBririRoAvailable = sessionDetails.isBririRoAvailable && viewModel.remoteFeatureToggle.isBririRoEnabled && !isChatEnabled,
            isErrorOnSessionDetails = false,
            session = sessionDetails,
        )
    }
}
