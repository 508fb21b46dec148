/*
 * Saves getMeetPhoenixStory's state across suspensions: an action function, four Long values, the
 * last result and a state label. invokeSuspend stores the outcome, sets label's sign bit and calls
 * getMeetPhoenixStory again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.introduction.mappers

import enablecamera.getMeetPhoenixStory
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * DebugMetadata links this continuation to its source file, suspension points and function name
 * for stack traces and debuggers.
 */
@DebugMetadata(c = "com.talratix.guarda.move.loki.introduction.ui.bilateral.mappers.MeetPhoenixStoryMapperKt", f = "MeetPhoenixStoryMapper.kt", l = [24, 27, 30, 33], m = "getMeetPhoenixStory")
class MeetPhoenixStoryContinuation(continuation: Continuation<Any?>) : ContinuationImpl(continuation) {

    var action: Function2<*, *, *>? = null
    var spilledStart: Long = 0L
    var spilledEnd: Long = 0L
    var spilledStep: Long = 0L
    var spilledTotal: Long = 0L
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        this.label = this.label or Int.MIN_VALUE
        return getMeetPhoenixStory(null, this)
    }
}
