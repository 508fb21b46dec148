/*
 * Resumes the dismiss use case: it stores the result it is handed, sets the top bit of label, and
 * calls the use case again with itself as continuation.
 */
package app.academy.dismiss

import app.bodymass.UnfinishedContentDismissUseCase
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DismissUseCaseContinuation(
    @JvmField val useCase: UnfinishedContentDismissUseCase,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return useCase.invoke(null, this)
    }
}
