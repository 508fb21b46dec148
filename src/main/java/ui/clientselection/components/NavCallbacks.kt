package ui.clientselection.components

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.navigation18.ActivityNavigationObserver as WorkoutNavigator
import app.navigation.deeplink.deepLinkUri
import app.workout.feedback.WorkoutFeedbackDptRoute
import app.workout.feedback.WorkoutFeedbackRoute
import app.workout.feedback.workoutFeedbackDptDeepLink
import app.workout.result.WorkoutSessionResultRoute
import app.workout.result.workoutSessionResultDeepLink

/**
 * Callbacks shared by several screens; [branch] selects which one [invoke] runs,
 * with [first] and [second] holding the values it captured.
 */
class NavCallbacks(
    val branch: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {

    /**
     * Only the outer type is checked at runtime, because generics are erased. A MutableState
     * holding a non-String passes this check and fails later, when its value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (branch) {
        // The state is written before onChange runs, so the callback already sees the new text in
        // the state.
        0 -> {
            val state = first as MutableState<String>
            val onChange = second as (String) -> Unit
            val text = arg as String
            state.value = text
            onChange(text)
            // Each branch yields a value to satisfy the Any? return type.
            Unit
        }
        // The graph builder arrives as the argument. Only the context and the navigator are
        // captured.
        1 -> {
            val context = first as Context
            val navigator = second as WorkoutNavigator
            val builder = arg as NavGraphBuilder
            builder.composable(
                route = "workout_feedback/{workout_feedback_id}",
                deepLinks = listOf(
                    navDeepLink {
                        // The name in this list matches the {workout_feedback_id} placeholder in
                        // the route.
                        uriPattern = deepLinkUri(context, 2131960282, listOf("workout_feedback_id"))
                    }
                )
            ) { entry -> WorkoutFeedbackRoute(navigator, entry) }
            builder.composable(
                route = "workout_feedback_dpt/{workout_session_id}/{workout_session_group}/{workout_session_type}/{workout_session_is_cv}",
                deepLinks = listOf(navDeepLink(workoutFeedbackDptDeepLink(context)))
            ) { entry -> WorkoutFeedbackDptRoute(navigator, entry) }
            // All query arguments are optional. Any argument missing from the URI takes its
            // default.
            builder.composable(
                route = "workoutSessionResult?is_new={is_new}&rate={rate}&workout_id={workout_id}&workout_type={workout_type}",
                arguments = listOf(
                    navArgument("is_new") { defaultValue = false },
                    navArgument("workout_id") { defaultValue = "" },
                    navArgument("rate") {
                        // rate is the only nullable argument. It reads as null when it is absent.
                        nullable = true
                        defaultValue = null
                    },
                    navArgument("workout_type") { defaultValue = "" },
                    navArgument("session_type") { defaultValue = "" },
                    navArgument("activity_uuid") { defaultValue = "" },
                    navArgument("is_demo") { defaultValue = false },
                    navArgument("activity_type") { defaultValue = "" },
                    navArgument("is_favorite") { defaultValue = false }
                ),
                deepLinks = listOf(navDeepLink(workoutSessionResultDeepLink(context)))
            ) { entry -> WorkoutSessionResultRoute(navigator, entry) }
            // The kit-unlocked destination stands in NavCallbacksOtherJobs: its route (KitUnlockedRoute) is not built.
            Unit
        }
        // Branches 2, 3 and the bottom-sheet actions stand in NavCallbacksOtherJobs: the selection tracker, the
        // slider's dimensions and the bottom-sheet actions they take are not built.
        else -> Unit
    }
}
