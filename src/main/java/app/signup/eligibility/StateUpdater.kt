/*
 * Reducer run when a client state is chosen: it hides the states sheet, shows the zip code only if
 * hieSkipEnabled is true (a null state hides it), and stores the state and check boxes.
 */
package app.signup.eligibility

import app.ui.composables.CheckBoxItem
import client.ClientState

class StateUpdater(
    private val state: ClientState?,
    private val viewModel: SignupViewModel,
    private val checkBoxList: ArrayList<CheckBoxItem>
) :
    Function1<EligibilityUiState, EligibilityUiState> {
    override fun invoke(currentState: EligibilityUiState): EligibilityUiState {
        // Nested form values are read from viewModel.state, not from currentState.
        val oldEligibilityUi = viewModel.state.value.eligibilityUi
        return currentState.copy(
            isStatesBottomSheetVisible = false,
            isZipCodeVisible = state?.hieSkipEnabled ?: false,
            eligibilityUi = oldEligibilityUi.copy(state = state, checkBoxList = checkBoxList),
        )
    }
}
