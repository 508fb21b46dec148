/*
 * Loads client data for the client id in the view model state and fills the eligibility UI from
 * it. A client with exactly one state gets that state preselected, and zip code visibility follows
 * that state's hieSkipEnabled flag. Any other number of states opens the states bottom sheet
 * instead. The checkbox list is then built from calvaLix, and the UI either takes the fresh data
 * or restores the form saved for signupEmail.
 */
package app.signup.eligibility

import app.grouping.groupItems
import kotlinx.coroutines.CoroutineScope

internal class ClientDataFetch(
    private val viewModel: SignupViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val signupEmail = viewModel.signupEmail
        val stateHolder = viewModel.state
        // stateHolder and currentState name the same holder, so later reads of currentState.value
        // see earlier updates in this method; the copy in the no-saved-form branch keeps the state
        // chosen in the single-state branch.
        val currentState = viewModel.state
        val signupUseCase = viewModel.signupUseCase
        val dataSource = viewModel.dataSource
        val clientData = dataSource.getClientData(currentState.value.clientId)

        if (clientData.states.size == 1) {
            stateHolder.value = stateHolder.value.copy(
                eligibilityUi = currentState.value.eligibilityUi.copy(
                    state = clientData.states.first(),
                ),
                isZipCodeVisible = clientData.states.first().hieSkipEnabled,
                isStatesBottomSheetVisible = false,
            )
        } else {
            stateHolder.value = stateHolder.value.copy(isStatesBottomSheetVisible = true)
        }
        val checkBoxList = clientData.calvaLix.groupItems(isGuided = true)
        // With no form saved for this client, the UI starts with the loaded client data and a fresh
        // checkbox list. Otherwise the saved form is applied through EligibilityLambda.
        val isValid = signupUseCase.countSignupForms(signupEmail) == 0
        if (isValid) {
            stateHolder.value = stateHolder.value.copy(
                eligibilityUi = currentState.value.eligibilityUi.copy(
                    clientData = clientData,
                    checkBoxList = checkBoxList,
                ),
            )
        } else {
            // Restores the form data previously saved for this email.
            val signupFormEntity = signupUseCase.getSignupForm(signupEmail)
            viewModel.updateState(
                EligibilityLambda(
                    viewModel = viewModel,
                    signupFormEntity = signupFormEntity,
                    clientData = clientData,
                    checkBoxList = checkBoxList,
                )
            )
        }
    }
}
