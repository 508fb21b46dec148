/*
 * Starts the workout session from the kick-off screen as a no-argument callback. It first logs a
 * start event and then asks the view model to navigate to the session activity. The workout
 * context is passed as its JSON form, base64-encoded, along with the kick-off origin.
 */
package app.workout.kickoff

import app.R
import app.analytics6.AnalyticsTracker
import app.ext.JsonConverters
import app.common.base64Encode
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import com.talratix.guarda.move.common.SessionOrigin
import kotlin.jvm.functions.Function0

@Suppress("FunctionName")
class StartKickOffAction(private val receiver: WorkoutKickOffViewModel) : Function0<Unit> {
    override fun invoke() {
        val analytics = receiver.analytics
        val workoutContext = receiver.workout
        // The demo property gets the negation of isDemo, the same as the open and exit events
        // logged by the view model.
        analytics.firebaseAnalytics.logEvent(
            "MA_kick_off_landing_page_start_activity",
            "Unlock your kit - full screen modal",
            mapOf(
                AnalyticsTracker.demoProperty(!workoutContext.isDemo),
            ),
        )
        // The workout travels as base64 of its JSON, the same encoding the view model decodes from
        // its own route.
        receiver.navigateTo(
            NavDirection.NavigateToActivityDirection(
                schemeResource = R.string.intent_url_session,
                arguments = listOf(
                    base64Encode(JsonConverters.toJson(workoutContext)),
                    SessionOrigin.KICK_OFF.value,
                ),
                redirect = true,
                animationType = PageTransition.POP_EXIT,
            ),
        )
    }
}
