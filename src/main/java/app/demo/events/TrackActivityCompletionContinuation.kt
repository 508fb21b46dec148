/*
 * Holds the suspended state of trackSelectedActivityCompletion on DemoSessionEvents, meaning its
 * saved locals, the last result and a state label. When resumed, it calls that function again with
 * itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.demo.events

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import wearable.usecases.DemoSessionEvents

@DebugMetadata(c = "com.talratix.guarda.move.common.events.DemoSessionEvents", f = "DemoSessionEvents.kt", l = [74], m = "trackSelectedActivityCompletion")
internal class TrackActivityCompletionContinuation(
    private val events: DemoSessionEvents,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var spilledName: String? = null
    var spilledIndex: Int = 0
    var spilledCount: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets the sign bit of label and keeps the state number in the
        // lower bits before the function is entered again.
        this.label = this.label or Int.MIN_VALUE
        return events.trackSelectedActivityCompletion(null, 0, 0, this)
    }
}
