/*
 * Supplies the content callback for the Session enrollment destination. It casts the second
 * argument to i5.u_2 and the third to the Composer, and ignores the first and fourth. It then
 * shows WearableSearchScreen with the stored observer, view model and back callback.
 */
package app.navigation.routes3

import androidx.compose.runtime.Composer
import app.enrollment5.EnrollmentViewModel
import app.navigation18.ActivityNavigationObserver
import enrollment.step.EnrollmentEvent
import enrollment.wearable.WearableSearchScreen

/** Destination content that reads an [EnrollmentEvent.Session] route and shows [WearableSearchScreen]. */
class SessionRoute(
    @JvmField val config: EnrollmentViewModel,
    @JvmField val onBack: () -> Unit,
    @JvmField val state: ActivityNavigationObserver,
) : Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val navBackStack = p2 as i5.u_2
        val composer = p3 as Composer
        // The Session class is passed here, so the event handed to the screen comes from a Session
        // route; the cast throws if the result is not an EnrollmentEvent.
        val sessionEvent = i5.v_2.a(navBackStack, EnrollmentEvent.Session::class) as EnrollmentEvent
        WearableSearchScreen(state, config, sessionEvent, onBack, null, composer, 0)
        return Unit
    }
}
