/*
 * Bundles two one-argument callbacks chosen by caseIndex, and listener and secondTarget change
 * type with the case. Case 0 turns key events into focus moves and returns whether it consumed the
 * event. Any other index passes the captured wearable device to the captured listener function and
 * returns Unit.
 */
package app.callbacks2

import androidx.compose.ui.focus.FocusManager
import C0.O0_2
import C0.o1_2
import com.talratix.guarda.domain.wearable.WearableDevice

class InputDispatchLambda(
    @JvmField val caseIndex: Int,
    @JvmField val listener: Any?,
    @JvmField val secondTarget: Any?,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Moves focus with D-pad key-down events from a physical D-pad
                val keyEvent = (p1 as y1.b_2).a
                val focusManager = listener as FocusManager
                val device = keyEvent.device
                var handled = false
                // An event is considered only if all of these hold: its device supports source
                // 513; the device is not virtual, or else the event's source is exactly 33554433;
                // y1.c_2.k reports 2; and the source is not 257. Every other event returns false,
                // which leaves it to other handlers.
                if (device != null && device.supportsSource(513)
                    && (!device.isVirtual || keyEvent.source == 33554433) && y1.c_2.k(keyEvent) == 2
                    && keyEvent.source != 257) {
                    // Key codes 19 through 22 each pass a different value to focusManager.e, and
                    // that call's result becomes the return value. Code 23 calls a on the keyboard
                    // controller when one exists and always counts as handled. Any other code
                    // stays unhandled.
                    if (o1_2.c(19, keyEvent)) {
                        handled = focusManager.e(5)
                    } else if (o1_2.c(20, keyEvent)) {
                        handled = focusManager.e(6)
                    } else if (o1_2.c(21, keyEvent)) {
                        handled = focusManager.e(3)
                    } else if (o1_2.c(22, keyEvent)) {
                        handled = focusManager.e(4)
                    } else if (o1_2.c(23, keyEvent)) {
                        val keyboardController = (secondTarget as O0_2).c
                        keyboardController?.a()
                        handled = true
                    }
                }
                return handled
            }
            else -> {
                (listener as (WearableDevice) -> Any?).invoke(secondTarget as WearableDevice)
                return Unit
            }
        }
    }
}
