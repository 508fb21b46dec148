package app.onboarding.navigation

import app.logging.error
import com.talratix.guarda.onboarding.ui.OnboardingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Two-argument callable. Variant 0 handles a top-animation failure on an onboarding page; the streak reward's
 * timing (every other variant) stands in TwoArgRefAdapterOtherJobs until that screen is built.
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
        viewModel.goToNextPage()
      }
    }
    return Unit
  }
}
