/*
 * Holds the state for resuming a suspended submitShortView call on the given repository.
 */
package media.usecase

import app.repository.EnrollmentRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation that resumes [EnrollmentRepository.submitShortView] after a suspension. */
class OpenMediaUseCaseContinuation(
    @JvmField val useCase: EnrollmentRepository,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField var result: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the high bit of label, then calls submitShortView again with this object as its
        // continuation.
        label = label or Int.MIN_VALUE
        return useCase.submitShortView(null, 0, null, this)
    }
}
