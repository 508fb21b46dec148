/*
 * Dispatches on an integer kind, fixed at construction, to one of several unrelated
 * single-argument callbacks, so each instance always runs the same branch. Each branch casts the
 * captured target and the incoming value to the types it expects, and a target of another type
 * makes the cast throw when the adapter is invoked. Most branches return Unit; kind 3 returns a
 * mapped model or null, and kind 8 returns a Boolean.
 */
package bluetooth.gatt

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.focus.FocusManager
import C0.e1_2
import Hr.h_2
import L1.I_2
import L1.M_2
import androidx.compose.ui.input.pointer.y_2
import app.login.navigation.ResetPasswordItems
import app.login.ui3.AccountSuspendedViewModel
import app.navigation18.NavDirection.PopToDirection
import app.sections.StreaksResponse
import app.ui.graphics.Area
import app.ui.graphics.AreaSelector
import app.ui.graphics.CallbackHolder
import com.talratix.guarda.dashboard.home.logic.sections.toStreakGoalModel
import com.talratix.guarda.referral.program.logic.domain.ReferralType
import k.a_2
import move.home.MoveHomeViewModel
import move.home.EvsaBexUpdateFunction
import rL.p0_2

// Single-argument callback whose behaviour is selected by [kind]; [target] is the captured object.
// (Kind 0, GattCallback's command results, moved into GattCallback's init.)
internal class FunctionAdapter(private val target: Any?, private val kind: Int) : Function1<Any?, Any?> {

    /**
     * Builds a kind 8 adapter whose target is the holder.
     */
    constructor(selector: AreaSelector, holder: CallbackHolder?) : this(holder, 8)

    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> {
            (target as FocusManager).e(6)
            Unit
        }
        2 -> {
            (target as MoveHomeViewModel).updateState(EvsaBexUpdateFunction(ReferralType.MEMBER_INVITATION, (value as Boolean)))
            Unit
        }
        // A null target yields null rather than a model.
        3 -> (target as StreaksResponse?)?.toStreakGoalModel()
        4 -> {
            // The converted change is handed to the handler first, and only then is the change
            // itself called.
            val handler = target as e1_2
            val change = value as y_2
            handler.d(h_2.l(change, false))
            change.a()
            Unit
        }
        5 -> {
            (target as MutableFloatState).o((value as Float))
            Unit
        }
        6 -> {
            val description = target as String
            I_2.c(value as M_2, description)
            Unit
        }
        7 -> {
            val viewModel = target as AccountSuspendedViewModel
            val result = value as a_2
            // Navigation happens only when the result's a field is 0: an active session navigates
            // to PopToDirection(0, 15, false), otherwise to ResetPasswordItems.
            if (result.a == 0) {
                viewModel.navigate(if (viewModel.session.isActive()) PopToDirection(0, 15, false) else ResetPasswordItems)
            }
            Unit
        }
        8 -> {
            val holder = target as CallbackHolder?
            val area = value as Area
            // True when there is no holder or the area's top is negative; for example a top of
            // -2.0 gives true, while 10.0 with a holder gives false.
            holder == null || area.bounds.top < 0.0f
        }
        else -> {
            (target as p0_2).g()
            Unit
        }
    }
}
