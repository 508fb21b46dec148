/*
 * Keeps resume state for a suspending call of the use case's invoke: invokeSuspend stores the
 * resumed result, sets label's top bit and calls invoke again with itself.
 */
package app.engagement2

import app.repository.GetEngagementUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for [GetEngagementUseCase.invoke].
 */
internal class GetEngagementUseCaseContinuation(
  private val useCase: GetEngagementUseCase,
  completion: Continuation<Any?>?,
) :
  ContinuationImpl(completion) {
  var result: Any? = null
  var resumePoint = 0

  var label: Int
    get() = resumePoint
    set(value) {
      resumePoint = value
    }

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    label = label  or Integer.MIN_VALUE
    return useCase.invoke(this)
  }
}
