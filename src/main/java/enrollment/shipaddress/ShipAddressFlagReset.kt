package enrollment.shipaddress

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches [block] in [scope] when [flag] is set, then clears [flag].
 */

internal class ShipAddressFlagReset(
    private val flag: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val block: suspend () -> Unit,
) {
    fun reset() {
        if (flag.value) {
            // launch does not wait for block, so the flag is cleared first and a repeat call
            // launches nothing.
            scope.launch { block() }
            flag.value = false
        }
    }
}
