/*
 * Logs a warning when an onboarding page's bottom animation fails, reading the page name and the
 * exception from a two-argument function reference whose receiver is an OnboardingViewModel.
 */
package app.onboarding.navigation

import app.navigation12.BaseStateViewModel
import com.talratix.guarda.onboarding.ui.OnboardingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class BottomAnimationFailureLogger(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

  override fun invoke(arg1: Any?, arg2: Any?): Any? {
    // Arguments of any other type throw ClassCastException.
    val page = arg1 as String
    val error = arg2 as Exception
    val viewModel: BaseStateViewModel<*> = this.receiver as OnboardingViewModel
    viewModel.logger.warn("Bottom animation failed for page $page", throwable = error)
    return Unit
  }
}
