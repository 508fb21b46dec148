package app.inappmessage

import androidx.navigation.NavHostController
import app.actions.ActionTarget

// Bound function reference; the index selects the receiver's type.
class ReceiverInvokeRef(
    val receiver: Any,
    val index: Int,
) : Function0<Unit> {
    /**
     * Any index other than 0 treats the receiver as an ActionTarget.
     */
    override fun invoke() {
        when (index) {
            0 -> (receiver as NavHostController).j()
            else -> (receiver as ActionTarget).perform()
        }
    }
}
