package hub.usecase

import content.negotiation.SetProgramInterestUseCase

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SetProgramInterestUseCaseContinuation(
    val useCase: SetProgramInterestUseCase,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    /**
     * The result is stored before re-entry, so the resumed invoke can read the value or failure of
     * the step it awaited.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the label so the re-entered call resumes instead of starting over
        this.label = this.label or Int.MIN_VALUE
        return useCase.invoke(null, this)
    }
}
