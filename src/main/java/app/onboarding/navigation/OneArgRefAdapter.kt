package app.onboarding.navigation

import androidx.lifecycle.viewModelScope
import com.talratix.guarda.onboarding.ui.OnboardingViewModel
import com.talratix.guarda.onboarding.ui.PageVisibleVibrationContinuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * One-argument callable: the onboarding page that became visible (variant 0). The other jobs R8 merged into it
 * (variants 1 and up) stand in OneArgRefAdapterOtherJobs until their screens are built. A wrong type throws
 * ClassCastException.
 */
class OneArgRefAdapter(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  val variant: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

  override fun invoke(arg: Any?): Any? {
    when (variant) {
      0 -> {
        val page = arg as String
        val viewModel = this.receiver as OnboardingViewModel
        viewModel.logger.debug("Page visible: $page")
        // Only this exact page id triggers the vibration job. Every page is logged.
        if (page == "move_onboarding_kit_unlock") {
          viewModel.viewModelScope.launch { PageVisibleVibrationContinuation(viewModel).run() }
        }
      }
    }
    return Unit
  }
}
