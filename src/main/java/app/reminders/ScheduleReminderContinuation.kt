/*
 * Continuation for a suspended ScheduleReminderUseCase.invoke call: it stores the resume result
 * and re-enters invoke with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reminders

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ScheduleReminderContinuation(
    val useCase: ScheduleReminderUseCase,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The or sets the sign bit of label and keeps its lower bits.
        this.label = label or Int.MIN_VALUE
        return useCase.invoke(null, null, null, false, null, this)
    }
}
