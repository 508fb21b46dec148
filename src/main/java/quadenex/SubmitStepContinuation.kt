/*
 * Resumes BaseFormViewModel's submit step after a suspension: invokeSuspend stores the resumed
 * value in result, sets the highest bit of labelBits, and re-enters submitStep$suspendImpl with
 * this object as its continuation.
 */
package quadenex

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SubmitStepContinuation(
    val viewModel: BaseFormViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var labelBits: Int = 0

    var formModel: BaseFormViewModel? = null
    var result: Any? = null

    override fun invokeSuspend(p0: Any?): Any? {
        this.result = p0
        labelBits = labelBits or -2147483648
        return BaseFormViewModel.`submitStep$suspendImpl`(viewModel, this)
    }
}
