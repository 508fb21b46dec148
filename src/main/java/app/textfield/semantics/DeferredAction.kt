/*
 * Runs one of five actions picked by id, casting target to the type that branch needs. Ids other
 * than 0 to 3 run the pin code navigation branch. Branch 0 acts on the LayoutNode that k_2.f gives
 * for the node and does nothing when Y is set. The other branches bump an int state, return
 * Database_Impl.stepDao for the target, or show a header message.
 */
package app.textfield.semantics

import androidx.compose.runtime.MutableIntState
import L0.l_2
import androidx.compose.ui.node.LayoutNode
import app.navigation18.NavDirection
import com.talratix.guarda.game.ui.game.model.LokiHeaderMessage
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import com.talratix.guarda.storage.database.Database_Impl
import dawn.onboarding.ui.PaymentActionHandler
import game.viewmodel.GameViewModel
import kotlin.jvm.functions.Function0
import pincode.viewmodel.BiometricAction
import pincode.viewmodel.PinCodeViewModel

class DeferredAction(
    val target: Any?,
    val id: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val textFieldNode = target as l_2
                val node: LayoutNode = androidx.compose.ui.node.k_2.f(textFieldNode)
                if (!node.Y) {
                    androidx.compose.ui.node.F_2.a(node).l(node)
                }
                return Unit
            }
            1 -> {
                val target = target as Database_Impl
                return Database_Impl.stepDao(target)
            }
            2 -> {
                val target = target as MutableIntState
                // Reads the current value with s() and writes it back one higher through e(), so
                // each call adds exactly one.
                target.e(target.s() + 1)
                return Unit
            }
            3 -> {
                val target = target as GameViewModel
                GameViewModel.showHeaderMessage(
                    target,
                    LokiHeaderMessage.CALIBRATION_RESTART,
                    PaymentActionHandler(target, 10),
                    2,
                )
                return Unit
            }

            else -> {
                val viewModel = target as PinCodeViewModel
                val cameFromAction: PinCodeCameFromAction = viewModel.cameFromAction
                // The navigation action carries the view model's cameFromAction as it stands at
                // the moment of this call.
                val action = BiometricAction(cameFromAction)
                viewModel.navigate(NavDirection.NavigateToFragmentDirection(action, 30))
                return Unit
            }
        }
    }
}
