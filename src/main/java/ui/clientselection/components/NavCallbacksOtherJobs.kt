package ui.clientselection.components

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.bottomsheet.BottomSheetAction
import app.model.SelectionItem
import app.navigation.WorkoutNavigator
import app.navigation.deeplink.deepLinkUri
import app.slider.SliderDimens
import app.state.SelectionTracker
import app.workout.feedback.KitUnlockedRoute
import app.workout.feedback.WorkoutFeedbackRoute
import com.talratix.guarda.enrollment.ui.step.demographics.BottomSheetIds
import t0.q_2

// The branches that R8 merged into NavCallbacks besides the search key (0) and the workout feedback, DPT feedback
// and session result destinations (1), moved here unchanged: they need KitUnlockedRoute, SelectionTracker,
// SliderDimens and BottomSheetAction, which stand nowhere.
/**
 * Callbacks shared by several screens; [branch] selects which one [invoke] runs,
 * with [first] and [second] holding the values it captured.
 */
class NavCallbacksOtherJobs(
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
            // Each branch yields a value to satisfy the Any? return type. Only branch 3 returns
            // something other than Unit.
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
            // This destination has no deep link, so it can only be reached by navigating inside
            // the app.
            builder.composable(
                route = "kit_unlocked?redirect={redirect}"
            ) { entry -> KitUnlockedRoute(navigator, entry) }
            Unit
        }
        2 -> {
            val tracker = first as SelectionTracker
            val onSelected = second as (SelectionItem) -> Unit
            val item = arg as SelectionItem
            // The item is tracked before the selection callback runs.
            tracker.track(item)
            onSelected(item)
            Unit
        }
        3 -> {
            val scope = first as q_2
            val progress = second as State<Float>
            val density = arg as Density
            with(density) {
                // Horizontal travel left once the thumb's own width is taken off
                val distance = scope.d().toPx() - SliderDimens.thumbWidth.toPx()
                // x scales linearly and is truncated toward zero, and y is always 0. For example,
                // a width of 300dp, a 20dp thumb and density 2 give 600 − 40 = 560px, so a
                // progress of 0.5 gives x = 280. The code does not clamp progress to 0..1.
                IntOffset((progress.value * distance).toInt(), 0)
            }
        }
        else -> {
            (first as (BottomSheetIds, BottomSheetAction) -> Unit)(
                second as BottomSheetIds,
                arg as BottomSheetAction
            )
            // Every branch number other than 0 to 3 lands here.
            Unit
        }
    }
}
