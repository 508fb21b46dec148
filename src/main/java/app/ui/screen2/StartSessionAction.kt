/*
 * Starts one pending session through the view model's bloom session handler, tagged with the
 * session-transition entry point, then navigates to the route that handler returns.
 */
package app.ui.screen2

import com.talratix.guarda.dashboard.home.logic.sections.Session2
import com.talratix.guarda.domain.session.BloomSessionEntryPoint

internal class StartSessionAction(
    private val viewModel: SessionTransitionViewModel,
    private val pendingSession: Session2,
) {
    suspend fun run() {
        val routeToNavigate =
            viewModel.bloomSessionHandler.initializeSession(pendingSession, BloomSessionEntryPoint.SESSION_TRANSITION)

        viewModel.navigateTo(routeToNavigate)
    }
}
