/*
 * Holds the suspended state of awaitFirstRightClickDown, namely the pointer scope, the last
 * resumed result and a state label, and re-enters that function on each resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package gestures

import androidx.compose.foundation.text.contextmenu.gestures.awaitFirstRightClickDown
import androidx.compose.ui.input.pointer.c_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AwaitFirstRightClickDownContinuation : ContinuationImpl {
    var scope: c_2? = null
    var result: Any? = null
    var label: Int = 0
    constructor() : super(null) {
        throw NullPointerException()
    }

    constructor(completion: Continuation<Any?>): super(completion) {
    }

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // The sign bit marks the call as a resumption, so the function reuses this object.
        this.label = this.label or Int.MIN_VALUE
        return awaitFirstRightClickDown(null, this)
    }
}
