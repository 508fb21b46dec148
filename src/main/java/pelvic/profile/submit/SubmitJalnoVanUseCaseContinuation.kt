/*
 * Continuation that re-enters the use case when a suspended step resumes, passing itself back so
 * the run can go on from its saved label.
 */
package pelvic.profile.submit

import app.session2.SubmitJalnoVanUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SubmitJalnoVanUseCaseContinuation(
    private val useCase: SubmitJalnoVanUseCase,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    private var result: Any? = null
    private var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the top bit of label before re-entry and keeps the lower bits as they are.
        this.label = this.label or Int.MIN_VALUE
        return useCase.invoke(null, null, this)
    }
}
