/*
 * Handles a switch toggle. Turning it on activates the controller and records that in shared
 * state; turning it off deactivates only if that state is set; either way the new value is then
 * forwarded.
 */
package routines.ui

import androidx.compose.runtime.MutableState
import controller.ActivationController

class ActivationChangeHandler(
    private val controller: ActivationController,
    private val wasActivated: MutableState<Boolean>,
    private val onChange: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(active: Boolean) {
        if (active) {
            controller.activate()
            wasActivated.value = true
        } else if (wasActivated.value) {
            // Only deactivate after an earlier activation
            controller.deactivate(true)
        }
        onChange(active)
    }
}
