/*
 * Dispatches a no-argument callback to one of several fixed actions, chosen by kind, on one
 * captured target. Each call casts target to the type its branch expects, so a kind paired with a
 * target of another type fails at the cast. Most branches act for their side effect and return
 * Unit, but kinds 2 and 4 return a computed value.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.room.i_2
import com.talratix.guarda.login.ui.authentication.recoverpassword.success.RecoverPasswordSuccessFragment
import com.talratix.guarda.quavitix.logic.domain.VideoPlayedStatus
import app.form2.FormLambda
import getstarted.GetStarted
import navargs.DirectionArgs
import navhost.NavHostLookup
import app.descriptors.NavigationTarget
import app.pincode.insertpin.InsertPinCodeViewModel
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution
import recoverpassword.RecoverPasswordHelpers
import app.reminder.db.ReminderDaysTask
import app.util.common.StateUpdateAction
import app.assessment.ui.StateUpdateLambda

class ActionFunction(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kind is fixed at construction, so an instance takes the same branch on every call.
        when (kind) {
            0 -> {
                val fragment = target as RecoverPasswordSuccessFragment
                val direction = fragment.direction
                NavHostLookup.navControllerFor(fragment).navigate(direction.actionId, DirectionArgs.toBundle(direction))
                return Unit
            }
            1 -> {
                (target as MutableState<VideoPlayedStatus>).value = VideoPlayedStatus.FULLY_PLAYED
                return Unit
            }
            2 -> {
                val navigationTarget = target as NavigationTarget
                return RecoverPasswordHelpers.resolveHomeCalendarDrawable(navigationTarget, navigationTarget.key)
            }
            3 -> {
                (target as GetStarted).dialogShownState.set(false)
                return Unit
            }
            4 -> {
                val machine = target as StateMachineExecution
                // The message is returned, not thrown, and the state and tag are read at call
                // time, so the text reflects the machine as it is when invoked.
                return "Start running received while the internal state is not IN_INITIAL_POSITION or a state that would reject it. Received state: " +
                    machine.state + " / " + machine.getCurrentStateTag()
            }
            5 -> {
                // Only requires the captured value to be a non-null instance.
                target as i_2
                return Unit
            }
            6 -> {
                // A null target makes this branch do nothing and still return Unit.
                val fn = target as Function0<Unit>?
                fn?.invoke()
                return Unit
            }
            else -> {
                val viewModel = target as InsertPinCodeViewModel
                // Any kind outside 0 to 6 lands here. updateState runs before the decrement, so it
                // sees the old count: pendingCount 3 sends StateUpdateAction(5), then the count
                // drops to 2.
                when (viewModel.pendingCount) {
                    1 -> viewModel.updateState(FormLambda(9))
                    2 -> viewModel.updateState(ReminderDaysTask(6))
                    3 -> viewModel.updateState(StateUpdateAction(5))
                    4 -> viewModel.updateState(StateUpdateLambda(10))
                }
                // Counts of 0 or below, or above 4, match no case and stay unchanged, so this path
                // never takes the count below 0.
                if (viewModel.pendingCount in 1..4) {
                    viewModel.pendingCount--
                }
                return Unit
            }
        }
    }
}
