@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package episodes.usecases

import app.sessiondata.SendSessionDataUseCase
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
* Continuation object for the suspending function `fetchPage` in [SendSessionDataUseCase].
*/
class WatchEpisodeUseCaseContinuation(
    @JvmField val useCase: SendSessionDataUseCase,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    /**
     * Starts at zero. The sign bit set in invokeSuspend is what marks the fetchPage call as a
     * resume rather than a fresh start.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the suspending function to resume from this continuation
        this.label = this.label or Int.MIN_VALUE
        return useCase.fetchPage(0, 0, this)
    }
}
