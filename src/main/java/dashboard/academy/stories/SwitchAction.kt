/*
 * Wraps no-argument actions against one captured target, with kind choosing what runs. Some kinds
 * return a value, such as a page count, the current exercise state or a Boolean check. Others
 * change view-model or state-holder state and return Unit. The target is cast in each branch, so a
 * target of the wrong type throws ClassCastException on invoke.
 */
package dashboard.academy.stories

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import academy.AcademyViewModel
import academy.AcademyViewState
import androidx.compose.foundation.text.selection.C0_2
import com.talratix.guarda.program.transition.ui.ProgramTransitionViewModel
import com.talratix.guarda.referral.program.logic.domain.ReferralType
import com.talratix.guarda.workout.logic.ExerciseState
import dashboard.home.datafactory.ConfigHolder
import app.home.viewmodel.HomeViewModel
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import pages.PageList

class SwitchAction(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (target as PageList).items.size
            1 -> (target as PluginGeneratedSerialDescriptor).b?.childSerializers() ?: KL.w0_2.a
            2 -> {
                val viewModel = target as HomeViewModel
                // The referral is updated first, and only then is the first-launch flag set to
                // false.
                viewModel.updateReferral(ReferralType.FAMILY_INVITATION, false)
                viewModel.setFirstLaunchDone(false)
                Unit
            }
            // Fails if the state holds null or a value of another type.
            3 -> (target as State<*>).value as ExerciseState
            4 -> (target as LazyListState).i() == 0
            5 -> !(target as C0_2).C
            6 -> {
                (target as ConfigHolder).switchToPreFacePrep()
                Unit
            }
            7 -> {
                val holder = target as AcademyViewModel
                val state = AcademyViewState.copy(holder.state.value, null, null, null, null, null, null, false, null,
                        false, false, false, null, false, false, false, null, null, null, null, false, null, null,
                        null, 0, null, null, null, null, null, null, null, null, false, false, null, null, null,
                        false, false, null, null, null, null, false, false, null, false, null, false, false, null,
                        null, null, null, null, false, null, false, false, null, null, null, null, null, null, null,
                        null, null, false, null, null, false, false, null, null, false, false, null, null, false,
                        false, false, null, -1, -9, 524287)
                // The whole academy state is replaced by the copy in one assignment, so observers
                // see a single update.
                holder.state.value = state
                Unit
            }
            8 -> {
                val counter = target as MutableIntState
                // Reads the value and then writes it back plus one, so a counter at 4 becomes 5.
                counter.e(counter.s() + 1)
                Unit
            }
            9 -> {
                val animation = target as l0.o0_2<*>
                // True when any of the three checks holds. The checks are evaluated left to right,
                // stopping at the first true one.
                animation.d.value != animation.a.k() || animation.g.k() != Long.MIN_VALUE ||
                    animation.h.value as Boolean
            }
            10 -> {
                (target as ProgramTransitionViewModel).onPrimaryClick(false)
                Unit
            }
            else -> {
                // A null action makes this a no-op. Any result of the action is discarded and Unit
                // is returned.
                val action = target as (() -> Any?)?
                action?.invoke()
                Unit
            }
        }
    }
}
