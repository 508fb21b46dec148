/*
 * Coroutine body that shows newly achieved badges. It takes the first list emitted by the badge
 * DAO's observed flow and stops if that list is empty. Otherwise it updates the UI state with the
 * badges and the count shown before, marks badgesShown, acknowledges the badges, and then reloads
 * the badges section on refreshFlow's context. label records where to resume: 1 after the first
 * emission, 2 after acknowledging and 3 after the reload.
 */
package move.home

import badges.usecases.AchievedBadgesFlow
import work.unfinished.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ShowAchievedBadgesContinuation(
  private val viewModel: MoveHomeViewModel,
  completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
  /**
   * Holds the previous badge count across suspensions. It is saved before acknowledging and
   * restored when resuming at label 2.
   */
  var previousCount: Int = 0
  var label: Int = 0

  @Suppress("UNCHECKED_CAST")
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return ShowAchievedBadgesContinuation(viewModel, completion as Continuation<Any?>)
  }

  override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
    return (create(p1, p2) as ShowAchievedBadgesContinuation).invokeSuspend(Result.success(Unit))
  }

  override fun invokeSuspend(result: Result<Any?>): Any? {
    var previousCount: Int
    when (label) {
      0, 1 -> {
        val badges: Any?
        if (label == 0) {
          label = 1
          badges = CoroutineUtils.first(
              AchievedBadgesFlow(viewModel.getAchievedBadgesUseCase.badgeDao.observeBadges()), this)
          if (badges === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        } else {
          badges = result.getOrThrow()
        }
        badges as List<*>
        // The count is read before updateState, so it reflects the badges shown so far. For
        // example, 2 badges on screen and 3 emitted gives AchievedBadgesUpdate with 3 badges and a
        // count of 2.
        previousCount = viewModel.uiState.value.badges.size
        if (badges.isEmpty()) return Unit
        viewModel.updateState(AchievedBadgesUpdate(badges, previousCount))
        viewModel.badgesShown.set(true)
        this.previousCount = previousCount
        label = 2
        val acknowledged = viewModel.acknowledgeBadgesUseCase.badgeDao.acknowledgeBadges(this)
        if (acknowledged === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
      }
      2 -> {
        result.getOrThrow()
        previousCount = this.previousCount
      }
      3 -> {
        result.getOrThrow()
        return Unit
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    this.previousCount = previousCount
    label = 3
    val loaded = CoroutineUtils.withContext(viewModel.refreshFlow, LoadBadgesSectionCoroutine(
        viewModel, null), this)
    if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    return Unit
  }
}
