/*
 * Runs one of eight small callbacks, each reading its two untyped fields through casts. They cover
 * handing an option to a selector, closing a survey that may ask first, top-navigation routing, a
 * broadcast followed by navigation, a text built from two state machine events, two coroutine
 * launches and a conditional activity finish. Every branch but kind 4 returns Unit. The casts
 * throw ClassCastException when first and second do not fit the kind.
 */
package app.reminders2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import app.broadcast.BroadcastViewModel
import app.compose.page.ResetLazyListAction
import app.exercise.machine.StateMachineEvent
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.question.ui.AcademySurveyViewModel
import app.torbeto.ui.CallbackAfterDelay
import app.topnav.TopNavigationViewModel
import app.util.BundleUtils
import com.talratix.guarda.move.unplanned.activity.ui.UnplannedActivityActivity
import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption
import ui.topnav.TopNavigationConfigs

// One class backs several small callbacks; [kind] selects which one runs.
class ReminderAction(
    val kind: Int,
    val first: Any,
    val second: Any,
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // Kinds 0 to 6 each have a branch, and any other value, including a negative one, falls
        // through to the list-reset launch at the end.
        when (kind) {
            0 -> {
                (first as Function1<NotifyMeTimeOption, *>).invoke(second as NotifyMeTimeOption)
                return Unit
            }
            1 -> {
                val exitSheetState = first as FocusManager
                val viewModel = second as AcademySurveyViewModel
                exitSheetState.y(false)
                val questions = viewModel.formState.state.value.questions
                // Ask before leaving once any question has an answer
                if (questions.any { it.answer != null || it.answerFreeText != null }) {
                    // Setting this flag hands control to the exit sheet, and on this path the
                    // survey is neither tracked as closed nor finished.
                    val stateHolder = viewModel.state
                    stateHolder.value.value = stateHolder.value.value.copy(isToShowExitBottomSheet = true)
                    return Unit
                }
                // Reached only when every question has both answer and answerFreeText null, which
                // includes an empty question list.
                viewModel.trackSurveyClosed()
                viewModel.navigateTo(NavDirection.FinishActivity)
                return Unit
            }
            2 -> {
                val viewModel = first as TopNavigationViewModel
                // The configs' origin travels to the target activity in the bundle under the key
                // "origin".
                val origin = (second as TopNavigationConfigs).origin
                viewModel.navigateTo(
                    NavDirection.NavigateToActivityDirection(
                        2131960232,
                        null,
                        null,
                        null,
                        BundleUtils.bundleOf("origin", origin),
                        false,
                        null,
                        PageTransition.SlideInFromRightFadedTransition.instance,
                        null,
                        732,
                    ),
                )
                return Unit
            }
            3 -> {
                val viewModel = first as BroadcastViewModel
                val navigate = second as Function0<*>
                // The broadcast step always runs before navigate on each invoke.
                viewModel.sendBroadcastIfNeeded()
                navigate()
                return Unit
            }
            4 -> {
                val isAbleToDoTheExercise = first as StateMachineEvent
                val shouldSkipReps = second as StateMachineEvent
                // This is the only branch with a non-Unit result, for example "Sending: A B",
                // built from each event's toString.
                return "Sending: $isAbleToDoTheExercise $shouldSkipReps"
            }
            5 -> {
                val launchIfVisible = first as CoroutineScope
                val onExecute = second as Function0<Unit>
                // onExecute is wrapped in CallbackAfterDelay with a null second argument before it
                // is passed on together with the scope.
                rL.f_2.c(launchIfVisible, null, null, CallbackAfterDelay(onExecute, null), 3)
                return Unit
            }
            6 -> {
                val navController: i5.x_2 = first as i5.J_2
                val activity = second as UnplannedActivityActivity
                if (!navController.i()) {
                    activity.finish()
                }
                return Unit
            }
            else -> {
                val launchIfVisible = first as CoroutineScope
                val state = second as LazyListState
                // This has the same call shape as kind 5, but it wraps the LazyListState in
                // ResetLazyListAction instead of a delayed callback.
                rL.f_2.c(launchIfVisible, null, null, ResetLazyListAction(state, null), 3)
                return Unit
            }
        }
    }
}
