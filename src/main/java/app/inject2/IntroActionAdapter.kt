/*
 * Routes a one-argument callback to one of four view models, picked by the integer selector given
 * at construction. Each branch casts both the argument and the receiver to the types it expects,
 * so a mismatched pair throws ClassCastException. The intro and login branches copy the current
 * state into a new state value, and the other two pass the argument on to a view model method.
 */
package app.inject2

import app.chat.ui3.MonaLisaChatViewModel
import app.home.viewmodel.HomeViewModel
import chat.message2.Message
import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSections
import login.ui.LoginUiState
import login.ui.LoginViewModel
import ui.viewmodel.MutableState2

internal class IntroActionAdapter(
    private val selector: Int,
    private val receiver: Any,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (selector) {
            0 -> {
                val isSelected = value as Boolean
                val viewModel = receiver as IntroViewModel
                // The "other" option stays selected while typed text remains: with isSelected
                // false and optionText "abc" the flag stays true.
                val currentState = (viewModel.state.value as MutableState2<IntroUiState>).value
                (viewModel.state.value as MutableState2<IntroUiState>).value = currentState.copy(
                    isOtherOptionSelected = isSelected || currentState.optionText.isNotEmpty()
                )
            }

            1 -> {
                val section = value as GetStartedSections
                val viewModel = receiver as HomeViewModel
                viewModel.onGetStartedCardClick(section)
            }

            2 -> {
                val message = value as Message
                val viewModel = receiver as MonaLisaChatViewModel
                viewModel.onRetrySendClick(message)
            }

            else -> {
                // Any selector other than 0, 1 or 2 lands here, including negative values.
                val email = value as String
                val viewModel = receiver as LoginViewModel
                (viewModel.state.value as MutableState2<LoginUiState>).value = (viewModel.state.value as MutableState2<LoginUiState>).value.copy(email = email)
                // Errors are cleared after every email edit, once the new email is already in
                // state.
                viewModel.clearErrors()
            }
        }
    }
}
