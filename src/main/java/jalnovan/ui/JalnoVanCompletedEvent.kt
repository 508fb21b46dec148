/*
 * View model that hands back the shared DefaultState.DEFAULT as its uiState on every read.
 */
package jalnovan.ui

import uistate.UiState
import app.navigation12.BaseStateViewModel
import session.logging.SessionEvents

/** Logs the pelvic profile completed event when created. */
class JalnoVanCompletedEvent(
    sessionEvents: SessionEvents,
) : BaseStateViewModel<UiState>() {
    override val uiState: UiState
        get() = DefaultState.DEFAULT

    /**
     * Runs once per instance, so each new view model logs the event again.
     */
    init {
        sessionEvents.trackSessionEvent("MA_pelvic_profile_completed")
    }
}
