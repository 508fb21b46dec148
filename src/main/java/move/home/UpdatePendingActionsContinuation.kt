/*
 * Coroutine body that fetches pending actions for the single key "pending_actions" and writes the
 * outcome into the view model's UI state. A success stores its data and an ErrorResult sets
 * pendingActions to null. Any other result leaves pendingActions as it was. In each of these cases
 * isLoadingPendingActions ends up false.
 */
package move.home

import app.result.Result2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class UpdatePendingActionsContinuation(
  private val viewModel: MoveHomeViewModel,
  completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
  private var label = 0

  @Suppress("UNCHECKED_CAST")
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return UpdatePendingActionsContinuation(viewModel, completion as Continuation<Any?>)
  }

  override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
    return (create(p1, p2) as UpdatePendingActionsContinuation).invokeSuspend(Result.success(Unit))
  }

  override fun invokeSuspend(result: Result<Any?>): Any? {
    val result2: Any?
    when (label) {
      0 -> {
        // label is set before the fetch, so a fetch that suspends resumes in branch 1.
        label = 1
        result2 = viewModel.pendingActionsTracker.fetch(listOf(
            "pending_actions"), this
        )
        if (result2 == COROUTINE_SUSPENDED) {
          return COROUTINE_SUSPENDED
        }
      }
      // A failed resume rethrows here and skips the state updates below, so the loading flag stays
      // as it was.
      1 -> result2 = result.getOrThrow()
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    if (result2 is Result2.Success) {
      val data = result2.data
      viewModel.updateState { copy(pendingActions = data) }
    }
    if (result2 is Result2.ErrorResult) {
      viewModel._uiState.value = viewModel._uiState.value.copy(pendingActions = null)
    }
    viewModel._uiState.value = viewModel._uiState.value.copy(isLoadingPendingActions = false)
    return Unit
  }
}
