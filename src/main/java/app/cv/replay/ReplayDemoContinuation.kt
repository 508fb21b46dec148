/*
 * Resumes the controller's demo replay: it stores the result it receives, sets the top bit of
 * label, and calls replayDemo again with itself.
 */
package app.cv.replay

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReplayDemoContinuation(
    @JvmField val controller: CVSessionController,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return controller.replayDemo(this)
    }
}
