/*
 * Packs three unrelated no-argument actions into one callable, chosen by kind, with first and
 * second holding the two objects each action casts to; a wrong pair throws ClassCastException.
 * Kind 0 handles an enrollment event as a route, kind 1 feeds a state value to a callback, and any
 * other kind may finish the activity.
 */
package quadenex

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.talratix.guarda.member.program.ui.MemberProgramActivity
import enrollment.step.EnrollmentEvent
import i5.J_2
import kotlinx.coroutines.launch
class ActionThunk(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val vm = first as LanleLixViewModel
                val event = second as EnrollmentEvent
                // The route is set before the launch, so handleRoute is given a view model that
                // already holds this event.
                vm.route = event
                vm.viewModelScope.launch {
                    LanleLixActivity.Companion.handleRoute(vm)
                }
            }
            1 -> {
                val callback = first as Function1<Any?, Any?>
                // The state is read when the thunk runs, not when it is built, so the callback
                // gets the latest value.
                val text = (second as MutableState<*>).value
                callback.invoke(text)
            }
            else -> {
                val navController = first as J_2
                val activity = second as MemberProgramActivity
                // Leaves the screen when there is nothing to go back to
                if (!navController.i()) {
                    activity.finish()
                }
            }
        }
    }
}
