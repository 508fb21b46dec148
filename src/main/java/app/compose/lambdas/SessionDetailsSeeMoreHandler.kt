/*
 * Handles a tap on a session. When p3 is true it logs a see-more event; otherwise it records a
 * card click at position p1. In both cases it then navigates to the details of session id p2.
 */
package app.compose.lambdas

import app.analytics6.AnalyticsTracker
import app.home.viewmodel.HomeViewModel

class SessionDetailsSeeMoreHandler(val viewModel: HomeViewModel) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val position = p1 as Int
        val id = p2 as String
        val seeMore = p3 as Boolean
        val viewModel = this.viewModel
        val cyvaNia = viewModel.cyvaNia
        if (seeMore) {
            AnalyticsTracker.trackEvent(
                cyvaNia.tracker, "MA_session_details_see_more", "Session Details", null, null, null, 28
            )
        } else {
            cyvaNia.trackSessionClick(position, "card")
        }
        viewModel.navigate(HomeViewModel.sessionDetailsNavigation(viewModel, null, id, 5))
        return Unit
    }
}
