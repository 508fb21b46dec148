/*
 * Runs one no-argument view model action against the bound receiver, chosen by variant. The
 * actions are finishing onboarding, ending a chat scroll-to-bottom, launching a job in the view
 * model's scope, navigating from home to DraraRoVisitor.Journey, and hiding a game overlay. The
 * receiver's class must match the variant, or the cast throws ClassCastException. invoke always
 * returns Unit.
 */
package app.onboarding.navigation

import androidx.lifecycle.viewModelScope
import app.callbacks3.ChatViewModel
import app.care.journey.DraraRoVisitor
import app.home.viewmodel.HomeViewModel
import app.program.GameViewModel
import app.game.model.OverlayState
import app.screens2.WebViewReloadJob
import app.screens2.WebViewViewModel
import com.talratix.guarda.onboarding.ui.OnboardingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import session.intro.EvveVioJob
import session.intro.EvveVioViewModel

class ZeroArgRefAdapter(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  val variant: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

  /**
   * The metadata names HomeViewModel.onDraraRoCardClick for variant 4 and
   * ChatViewModel.onScrollToBottomFinished for every other variant. invoke never reads it.
   */
  constructor(receiver: Any?, variant: Int) : this(
    0,
    receiver,
    if (variant == 4) HomeViewModel::class.java else ChatViewModel::class.java,
    if (variant == 4) "onDraraRoCardClick" else "onScrollToBottomFinished",
    if (variant == 4) "onDraraRoCardClick()V" else "onScrollToBottomFinished()V",
    0,
    variant,
  )

  override fun invoke(): Any? {
    // Variant 5 and any value above 5 or below 0 reach the else branch, which needs a
    // GameViewModel receiver.
    when (variant) {
      0 -> {
        val viewModel = this.receiver as OnboardingViewModel
        viewModel.onboardingTracker.trackSkip()
        viewModel.finishOnboarding()
      }
      1 -> {
        val viewModel = this.receiver as ChatViewModel
        // The flag is cleared before afterScrollToBottom runs, so that callback sees the scroll as
        // finished.
        viewModel.state.value = viewModel.state.value.copy(isScrollingToBottom = false)
        viewModel.afterScrollToBottom()
      }
      2 -> {
        val viewModel = this.receiver as EvveVioViewModel
        viewModel.viewModelScope.launch(block = EvveVioJob(viewModel, null))
      }
      3 -> {
        val viewModel = this.receiver as WebViewViewModel
        // Loading is set synchronously before the reload job is launched, so the state shows
        // loading even before the coroutine first runs.
        viewModel.state.value = viewModel.state.value.copy(isLoading = true)
        viewModel.viewModelScope.launch(block = WebViewReloadJob(viewModel, null))
      }
      4 -> {
        val viewModel = this.receiver as HomeViewModel
        viewModel.analytics.trackClick("MA_care_journey_home_card")
        viewModel.navigate(DraraRoVisitor.Journey)
      }
      else -> {
        val viewModel = this.receiver as GameViewModel
        viewModel.soundManager.playClickSound()
        viewModel.showOverlay(OverlayState.Hidden)
      }
    }
    return Unit
  }
}
