@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package episodes.usecases

import kotlin.coroutines.jvm.internal.ContinuationImpl
import repository.AuthRepository

/**
* A continuation implementation for suspending operations in getMediaByType.
*
* @property useCase The [AuthRepository] instance.
* @param completion The continuation to resume with the result.
*/
class GetMediaByTypeUseCaseContinuation(
    @JvmField val useCase: AuthRepository,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw value is stored. On failure it holds the failure wrapper, which getMediaByType
        // receives on re-entry instead of a normal value.
        this.result = result.value
        // The sign bit tells the suspending function to resume from this continuation
        this.label = this.label or Int.MIN_VALUE
        return useCase.getMediaByType(null, 0, this)
    }
}
