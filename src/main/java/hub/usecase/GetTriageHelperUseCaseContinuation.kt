package hub.usecase

import wearable.usecases.GetTriageHelperUseCase

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the saved state of one suspended useCase call, so that re-entering invoke can resume at
 * the step it stopped on.
 */
internal class GetTriageHelperUseCaseContinuation(
    val useCase: GetTriageHelperUseCase,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the label so the re-entered call resumes instead of starting over
        this.label = this.label or Int.MIN_VALUE
        return useCase.invoke(this)
    }
}
