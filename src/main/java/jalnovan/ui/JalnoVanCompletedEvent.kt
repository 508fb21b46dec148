package jalnovan.ui

import app.layout.RemappingEncoder
import app.navigation12.BaseStateViewModel
import session.logging.SessionEvents

/** Logs the pelvic profile completed event when created. */
class JalnoVanCompletedEvent(
    sessionEvents: SessionEvents,
) : BaseStateViewModel<RemappingEncoder>() {
    override val uiState: RemappingEncoder
        get() = DefaultState.DEFAULT

    /**
     * Tracked once per instance, at construction; uiState always returns DefaultState.DEFAULT.
     */
    init {
        SessionEvents.trackEvent(sessionEvents, "MA_pelvic_profile_completed")
    }
}
