/*
 * Holds one shared composable lambda, built once from a fixed key and a session setup slot.
 */
package move.unplanned.lowtouch

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.sessionsetup.SessionSetupSlot

object LowTouchComposableSingletons {
    @JvmField
    val lambda: ComposableLambda = composableLambdaInstance(
        -1440930704,
        false,
        SessionSetupSlot(2)
    )
}
