/*
 * Implements a no-argument callback bound to a receiver, with kind choosing the action. The
 * actions include hiding a toast, dismissing stories, applying reducers to setup or streaks state,
 * sending a result navigation, closing a tutorial, dismissing a notifications banner, handling
 * backspace on digit entry, and reloading pain descriptions. The receiver is cast to the type its
 * kind expects, so a mismatched pair throws ClassCastException.
 */
package academy.intro

import androidx.lifecycle.viewModelScope
import authentication.LoginOnDTAuthenticationViewModel
import app.chat.ui3.MonaLisaChatViewModel
import app.common.CommonStateReducer
import app.login.state.PainDescriptionsViewModel
import app.navigation18.NavDirection
import app.requests.ResultRequestViewModel
import app.setup.ui.SetupViewModel
import app.stories.StoriesScreenState
import app.streaks.StreaksStateReducer
import app.streaks.intro2.StreaksIntroViewModel
import kotlinx.coroutines.launch
import lorralia.tutorial.LorraLiaTutorialViewModel

/** Bound no-argument action; [kind] selects which receiver action runs. */
class IntroDismissActionReference(private val receiver: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // onHideToast
                (receiver as AcademyIntroViewModel).updateState(IntroStateReducer(0))
            }
            1 -> {
                (receiver as StoriesScreenState).dismiss()
            }
            2 -> {
                (receiver as SetupViewModel).updateState(CommonStateReducer(2))
            }
            3 -> {
                (receiver as ResultRequestViewModel).sendEvent(NavDirection.ForResult(1017, 2))
            }
            4 -> {
                val viewModel = receiver as LorraLiaTutorialViewModel
                // The close request is ignored while the close button is disabled.
                if (viewModel.uiState.value.closeButton.isEnabled()) {
                    viewModel.handleClose()
                }
            }
            5 -> {
                (receiver as MonaLisaChatViewModel).onNotificationsBannerDismissed()
            }
            6 -> {
                // onBackSpacePressed
                val viewModel = receiver as LoginOnDTAuthenticationViewModel
                val uiState = viewModel.uiState
                // If digits is null or currentIndex is out of range, getOrNull yields null and the
                // backspace does nothing.
                val focusedDigit = uiState.value.digits?.getOrNull(viewModel.currentIndex)
                if (focusedDigit != null) {
                    val digits = uiState.value.digits?.toMutableList() ?: ArrayList()
                    val index = digits.indexOf(focusedDigit)
                    val previousIndex = index - 1
                    if (previousIndex >= 0) {
                        // Example: with currentIndex 3 and digit 3 empty, digit 2 is cleared and
                        // focused, digit 3 is emptied and unfocused, and currentIndex becomes 2;
                        // if digit 3 held a value, digit 2 keeps its value and only gains focus.
                        val previousDigit = digits[previousIndex]
                        // Backspace on an empty digit also clears the previous one
                        digits[previousIndex] = previousDigit.copy(
                            value = if (focusedDigit.value.isEmpty()) "" else previousDigit.value,
                            isFocused = true,
                        )
                    }
                    if (index >= 0) {
                        // The cleared digit keeps focus only at index 0, where no previous digit
                        // exists to take it.
                        digits[index] = digits[index].copy(value = "", isFocused = viewModel.currentIndex == 0)
                    }
                    viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(digits = digits)
                    val currentIndex = viewModel.currentIndex
                    // currentIndex steps back only from 1 through 4; it stays put at 0 and at 5 or
                    // above.
                    if (1 <= currentIndex && currentIndex < 5) {
                        viewModel.currentIndex = currentIndex - 1
                    }
                }
            }
            7 -> {
                val viewModel = receiver as PainDescriptionsViewModel
                // The error flag is cleared first, and then the reload runs in viewModelScope,
                // tied to the view model's lifetime.
                viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(hasError = false)
                viewModel.viewModelScope.launch { viewModel.loadPainDescriptions() }
            }
            else -> {
                (receiver as StreaksIntroViewModel).updateState(StreaksStateReducer(10))
            }
        }
    }
}
