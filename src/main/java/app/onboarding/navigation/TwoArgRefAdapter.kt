package app.onboarding.navigation

import app.onboarding.ui.AppUtils
import app.streaks.ui.StreaksRewardEarnedViewModel
import com.talratix.guarda.onboarding.ui.OnboardingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Two-argument callable. Variant 0 handles a top-animation failure on an onboarding page, and
 * every other variant records streak reward timing.
 */
class TwoArgRefAdapter(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  val variant: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

  override fun invoke(arg1: Any?, arg2: Any?): Any? {
    when (variant) {
      0 -> {
        val page = arg1 as String
        val error = arg2 as Exception
        val viewModel = this.receiver as OnboardingViewModel
        viewModel.logger.error("Top animation failed for page $page", error)
        // A failed animation doesn't hold the user on the page; navigation still moves to the next
        // page.
        viewModel.navigate(viewModel.nextPageDirection())
      }
      else -> {
        val reportId = arg1 as Int?
        val key = arg2 as String?
        val viewModel = this.receiver as StreaksRewardEarnedViewModel
        if (viewModel.uiState.value.rewards.size == 1) {
          // Timing is tracked only when exactly one reward is shown. A null reportId goes through
          // orZero.
          viewModel.timeTracker.track(AppUtils.orZero(reportId), key, viewModel.trackingKey)
        }
        // A start time is stored once per key and never overwritten. A null key is skipped.
        if (key != null && viewModel.startTimes[key] == null) {
          val map = viewModel.startTimes
          map[key] = viewModel.dateProvider.currentTimestamp("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        }
      }
    }
    return Unit
  }
}
