package app.onboarding.navigation

import app.onboarding.ui.AppUtils
import app.streaks.ui.StreaksRewardEarnedViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The streak reward's timing that R8 merged into TwoArgRefAdapter (every variant but 0), moved out unchanged so
 * that the onboarding's top-animation failure builds: the streak reward screen is not built.
 */
class TwoArgRefAdapterOtherJobs(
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
