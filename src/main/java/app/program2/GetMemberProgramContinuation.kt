package app.program2

import app.program.usecases.GetMemberProgramUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetMemberProgramContinuation(
    val useCase: GetMemberProgramUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the call as a resumption of the use case's state machine
        this.label = this.label or Int.MIN_VALUE
        // Re-enters the use case with a null first argument and this continuation, which carries
        // the stored label and result.
        return useCase.invoke(null, this)
    }
}
