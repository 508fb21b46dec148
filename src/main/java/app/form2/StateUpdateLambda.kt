/*
 * Holds two callbacks keyed by caseIndex. Branch 0 repeats the checked-state handling of
 * MixedActionLambda branch 0, and any other index updates state for the signup eligibility screen.
 */
package app.form2

import androidx.compose.runtime.MutableState
import app.signup.eligibility.DemographicsUiClient
import app.signup.eligibility.EligibilityUiState
import app.signup.eligibility.SignupViewModel
import app.textfield.TextFieldValidationState
import java.util.ArrayList
import java.util.Date

class StateUpdateLambda(
    val holder: Any?,
    val date: Any?,
    val list: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val validationState = holder as TextFieldValidationState
                val stateHolder = date as MutableState<*>
                val flag = list as MutableState<Boolean>
                val isChecked = p1 as Boolean
                if (isChecked) {
                    validationState.clearError()
                } else if (!isChecked) {
                    // When unchecked and the holder is false, it returns before writing flag.
                    if (!(stateHolder.value as Boolean)) {
                        return Unit
                    }
                    validationState.validate(true)
                }
                flag.value = isChecked
                return Unit
            }
            else -> {
                // Returns a copy of p1 whose eligibilityUi is rebuilt from the view model's
                // current state, not from p1. The captured date of birth and client list replace
                // dobDate and selectedClients, and p1's other fields are kept.
                val viewModel = holder as SignupViewModel
                val selectedDate = date as Date
                val clientList = list as ArrayList<DemographicsUiClient>
                val state = p1 as EligibilityUiState
                return state.copy(
                    eligibilityUi = (viewModel.uiState.value as EligibilityUiState).eligibilityUi.copy(
                        dobDate = selectedDate,
                        selectedClients = clientList,
                    ),
                )
            }
        }
    }
}
