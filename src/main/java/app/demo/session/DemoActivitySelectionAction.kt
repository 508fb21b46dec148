/*
 * Handles a tap on one activity in the demo session. It first records an analytics event with the
 * activity's internal name. Then, only if the current UI state holds a prescription, it builds a
 * WorkoutContext from the activity and the prescription, always marked as a demo, turns it into
 * JSON and URL-encodes it. Finally it asks the view model to navigate. Because the class is itself
 * a no-argument function, an instance can be handed over wherever a click callback is expected.
 */
package app.demo.session

import app.ext.urlEncode
import app.json.toJson
import app.navigation18.NavDirection.NavigateToActivityDirection
import app.navigation18.PageTransition
import app.schedule.MoveActivity
import workout.WorkoutContext
import com.talratix.guarda.move.common.SessionOrigin

internal class DemoActivitySelectionAction(
    private val viewModel: DemoSessionViewModel,
    private val activityParams: MoveActivity,
) : () -> Unit {

    override fun invoke() {
        // The event is sent before the prescription check, so a selection is recorded even when no
        // navigation follows.
        viewModel.analytics.track(
            event = "MA_move_demo_session_activity_selection",
            properties = mapOf("activity_id" to activityParams.internalName)
        )

        (viewModel.uiState.value as DemoSessionUiState).prescription?.let { prescription ->

            val json = urlEncode(
                toJson(
                    WorkoutContext(
                        activityKey = activityParams.internalName,
                        activityName = activityParams.name,
                        activityType = activityParams.type,
                        sessionId = activityParams.sessionId,
                        prescriptionId = prescription.uuid,
                        week = prescription.startWeek,
                        position = activityParams.position,
                        year = prescription.startYear,
                        isDemo = true,
                        editReason = activityParams.editReason,
                        description = activityParams.description ?: ""
                    )
                )
            )

            // The arguments go in this order: the encoded context, then the demo-session origin
            // value. The target is not started for a result and slides in from the right.
            viewModel.navigateTo(
                direction = NavigateToActivityDirection(
                    route = 2131960285,
                    arguments = listOf(json, SessionOrigin.DEMO_SESSION.value),
                    startForResult = false,
                    transition = PageTransition.SlideInFromRightFadedTransition
                )
            )
        }
    }
}
