/*
 * Runs after the fourth digit is entered. It waits 200 ms, then takes one of two paths. With no
 * new pin code yet, it saves the joined digits as the new pin code and navigates with NextAction.
 * With a new pin code but no confirmation, it saves the digits as the confirmation and navigates
 * with PinCodeNextActionArgs. In every case it then clears the digits, re-enables the keypad and
 * resets the view model's step counter.
 */
package tortato

import app.navigation18.NavDirection
import app.pincode.navigation.PinCodeNextActionArgs
import kotlinx.coroutines.delay

    class TortaToCodeNextStepCoroutine(private val viewModel: TortaToCodeViewModel) {
    suspend operator fun invoke()
    {
        // The pause keeps the fourth digit in state briefly before navigation and the reset below.
        delay(200)
        if (viewModel.state.value.newPinCode.isEmpty())
        {
            // For example, digits 1, 2, 3 and 4 give newPinCode "1234", which is passed on with
            // the origin and confirmation code.
            viewModel.state.value = viewModel.state.value.copy(newPinCode = TortaToCodeViewModel.Companion.joinPinDigits(viewModel))
            val pinCodeCameFromAction = viewModel.state.value.pinCodeCameFromAction
            val confirmationCode = viewModel.state.value.confirmationCode
            val newPinCode = viewModel.state.value.newPinCode
            val nextAction = NextAction(pinCodeCameFromAction, confirmationCode, newPinCode)
            viewModel.navigateTo(NavDirection.NavigateToFragmentDirection(nextAction))
        }
        else
        {
            if (viewModel.state.value.newPinCode.isNotEmpty()) {
                // If a confirmation is already stored, nothing is saved and there is no
                // navigation; only the reset below runs.
                if (viewModel.state.value.newPinCodeConfirmation.isEmpty()) {
                    viewModel.state.value = viewModel.state.value.copy(newPinCodeConfirmation = TortaToCodeViewModel.Companion.joinPinDigits(viewModel))
                    val pinCodeCameFromAction = viewModel.state.value.pinCodeCameFromAction
                    val confirmationCode = viewModel.state.value.confirmationCode
                    val newPinCode = viewModel.state.value.newPinCode
                    val newPinCodeConfirmation = viewModel.state.value.newPinCodeConfirmation
                    val confirmAction = PinCodeNextActionArgs(pinCodeCameFromAction, confirmationCode, newPinCode, newPinCodeConfirmation)
                    viewModel.navigateTo(NavDirection.NavigateToFragmentDirection(confirmAction))
                }
            }
        }
        val tortaToCodeUiState = viewModel.state.value
        // This positional copy clears the four digits and sets areButtonsEnabled to true; all
        // other fields keep their values.
        viewModel.state.value = tortaToCodeUiState.copy("", "", "", "", true)
        // Resetting the counter makes onDigitPressed fill the first digit again.
        viewModel.pendingStepCount = 0
    }
}
