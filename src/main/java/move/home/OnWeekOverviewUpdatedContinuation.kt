/*
 * Continuation for viewModel.onWeekOverviewUpdated. On resume it keeps the result, sets the sign
 * bit of label, and calls that method again with itself.
 */
package move.home

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OnWeekOverviewUpdatedContinuation(
  private val viewModel: MoveHomeViewModel,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  var result: Any? = null
  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    label =  label or Int.MIN_VALUE
    return viewModel.onWeekOverviewUpdated(null, this)
  }
}
