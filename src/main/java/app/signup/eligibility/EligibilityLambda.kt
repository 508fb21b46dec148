/*
 * Builds the eligibility UI state from a saved sign-up form. Names, email and zip code are copied
 * over, the birth date is parsed as yyyy-MM-dd, and the state is found by matching its code to
 * stateKey. Saved checkboxes are restored as checked. These fields are copied onto the
 * eligibilityUi read from the view model state, while the outer state comes from currentState.
 */
package app.signup.eligibility

import app.booking.slot.DateUtils2.parseUtcDate
import app.ui.composables.CheckBoxItem
import client.ClientData
import com.talratix.guarda.storage.database.tables.signup.form.SignupFormEntity

internal class EligibilityLambda(
    private val viewModel: SignupViewModel,
    private val signupFormEntity: SignupFormEntity,
    private val clientData: ClientData,
    private val checkBoxList: MutableList<CheckBoxItem>,
) : (EligibilityUiState) -> EligibilityUiState {
    override fun invoke(currentState: EligibilityUiState): EligibilityUiState {
        val eligibilityUi = viewModel.state.value.eligibilityUi
        val firstName = signupFormEntity.firstName
        val lastName = signupFormEntity.lastName
        val email = signupFormEntity.email
        val dateOfBirth = signupFormEntity.dateOfBirth.parseUtcDate("yyyy-MM-dd")
        val zipCode = signupFormEntity.zipCode
        // When no state code matches, the selected state is null.
        val selectedState = clientData.states.find { it.code == signupFormEntity.stateKey }
        val savedCheckboxKeys = signupFormEntity.legalDocumentsData
        // Checkboxes whose key was saved with the form are restored as checked.
        val updatedCheckBoxList = checkBoxList
            .filter { checkBoxItem -> savedCheckboxKeys?.containsKey(checkBoxItem.checkBoxKey) == true }
            .map { checkBoxItem ->
                checkBoxList[checkBoxList.indexOf(checkBoxItem)] = checkBoxItem.copy(isChecked = true)
            }

        return currentState.copy(
            eligibilityUi = eligibilityUi.copy(
                clientData = clientData,
                firstName = firstName,
                lastName = lastName,
                email = email,
                selectedDate = dateOfBirth,
                state = selectedState,
                zipCode = zipCode,
                checkBoxList = checkBoxList,
            )
        )
    }
}
