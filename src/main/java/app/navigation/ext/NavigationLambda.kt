/*
 * Packs eight unrelated one-argument callbacks into one function class. index picks the branch,
 * and captured holds the object that branch needs, cast to the type it expects. Seven branches
 * perform a side effect and return Unit, while the last returns the position of a lazy-layout item
 * by key. An index paired with the wrong captured or value type fails with ClassCastException at
 * the cast.
 */
package app.navigation.ext

import android.content.Context
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.navigation.NavDeepLinkDslBuilder
import app.actions.ViewAction
import app.desk.chat.DeskChannelFragment
import app.logging.log
import app.move.progress.MoveProgressViewModel
import app.navigation18.NavDirection
import app.navigation.launch.navigateToActivity
import app.util.buildRouteTemplate
import workout.submit.WorkoutSubmitViewModel
import com.talratix.guarda.domain.WeekDay
import com.talratix.guarda.onboarding.ui.OnboardingAction
import com.talratix.guarda.onboarding.ui.OnboardingViewModel
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.ObjectSerializer
import x0.k0_2

class NavigationLambda(
    private val captured: Any?,
    private val index: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {
                val context = captured as Context
                val builder = value as NavDeepLinkDslBuilder
                // Sets the deep link URI pattern, built from a string resource plus the four
                // workout-session argument names in this order.
                builder.uriPattern = context.buildRouteTemplate(
                    2131960283,
                    arguments = listOf(
                        "workout_session_id",
                        "workout_session_group",
                        "workout_session_type",
                        "workout_session_is_cv",
                    ),
                )
                return Unit
            }
            1 -> {
                val serializer = captured as ObjectSerializer<*>
                val builder = value as ClassSerialDescriptorBuilder
                // Copies the serializer's annotations onto the descriptor being built.
                builder.annotations = serializer._annotations
                return Unit
            }
            2 -> {
                val onDayChanged = captured as (WeekDay, Boolean) -> Unit
                val day = value as WeekDay
                // Every day received is forwarded with false as the second argument.
                onDayChanged(day, false)
                return Unit
            }
            3 -> {
                val vm = captured as WorkoutSubmitViewModel
                // The cast rejects non-Boolean input, but the Boolean's value does not change
                // which action is dispatched.
                value as Boolean
                vm.dispatch(ViewAction(3))
                return Unit
            }
            4 -> {
                val vm = captured as MoveProgressViewModel
                val isEnabled = value as Boolean
                // Replaces the whole UI state with a copy in which only isEnabled differs, keeping
                // all other fields.
                vm.uiState.value = vm.uiState.value.copy(isEnabled = isEnabled)
                return Unit
            }
            5 -> {
                val holder = captured as DeskChannelFragment
                val direction = value as NavDirection?
                if (direction is NavDirection.NavigateToActivityDirection) {
                    navigateToActivity(holder, direction)
                }
                return Unit
            }
            6 -> {
                val entries = captured as OnboardingViewModel
                val action = value as OnboardingAction
                // trySend does not suspend. If the channel refuses the action, the failure is only
                // logged and execution continues.
                if (entries.stateMachineEvents.trySend(action).isFailure) {
                    entries.logger.log("Failed to send state machine event event")
                }
                // obEntries is updated from the action's route even when the send above failed.
                entries.obEntries = action.route.entries
                return Unit
            }
            else -> {
                // Index of the item whose key equals the given value, or -1 when there is none.
                val itemProvider: LazyLayoutItemProvider = (captured as k0_2).a.invoke()
                val itemCount = itemProvider.itemCount
                for (itemIndex in 0 until itemCount) {
                    // This is a linear scan, so with duplicate keys the lowest index wins. For
                    // example, keys [a, b, c] and value b return 1. An itemCount of 0 skips the
                    // loop and yields -1.
                    if (itemProvider.getKey(itemIndex) == value) {
                        return itemIndex
                    }
                }
                return -1
            }
        }
    }
}
