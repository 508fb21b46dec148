package gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.text.contextmenu.gestures.awaitFirstRightClickDown
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.c_2
import androidx.compose.ui.input.pointer.y_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import p0.U0_2

class RightClickDownSuspendLambda(val onRightClick: (Offset) -> Unit) {
    suspend fun run(m: c_2) {
        // This variable tells us, in which phase this coroutine is:
        //      0
        //         Initial phase of this coroutine
        //      1
        //         Waiting for the first right-click down event
        //      2
        //         Waiting for the next pointer change in the Main pass
        //      -1
        //          Final phase, onRightClick was executed once
        var label = 0
        // States run once each in order 0, 1, 2, -1, so onRightClick is called at most once per
        // run.
        while (true) when (label) {
            0 -> {
                label = 1
            }
            1 -> {
                // Wait for the first right-click down event
                val firstPointer = suspendCoroutineUninterceptedOrReturn<Any?> {
                    awaitFirstRightClickDown(m, it)
                } as y_2
                firstPointer.a()
                // The state moves on before the callback. If onRightClick throws, run ends without
                // waiting for the next change.
                label = 2
                // Notify the lambda with the position of that event
                onRightClick(Offset(firstPointer.c))
            }
            2 -> {
                // The state is set before suspending, so the loop returns after the next change
                // arrives or if there is none.
                label = -1
                // Wait for the next pointer change in the Main pass, if there is one
                (suspendCoroutineUninterceptedOrReturn<Any?> {
                    U0_2.h(m, PointerEventPass.Main, it)
                } as y_2?)?.a()
            }
            -1 ->
                return
        }
    }
}
