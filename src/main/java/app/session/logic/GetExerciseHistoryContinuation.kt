/*
 * Continuation holding a DraraRoDataSource: each time invokeSuspend is called, it stores the
 * result, sets label's sign bit and calls fetchSessionSummaries(null, 0, this), returning that
 * call's value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.session.logic

import kotlin.coroutines.jvm.internal.ContinuationImpl
import profile.usecases.DraraRoDataSource

public class GetExerciseHistoryContinuation(
    public val repository: DraraRoDataSource,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    public var result: Any? = null

    public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return repository.fetchSessionSummaries(null, 0, this@GetExerciseHistoryContinuation)
    }
}
