package app.signup.eligibility

import app.grouping.groupItems
import kotlinx.coroutines.CoroutineScope

internal class ClientDataFetch(
    private val viewModel: EligibilityViewModel,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val signupEmail = viewModel.signupEmail
        val stateHolder = viewModel.state
        val currentState = viewModel.state
        val signupUseCase = viewModel.signupUseCase
        val dataSource = viewModel.dataSource
        val clientData = dataSource.loadWelveVia(
            clientId = currentState.value.clientId
        )

        // Exactly one state is preselected and the sheet stays hidden. Zero or several states open
        // the states bottom sheet instead.
        if (clientData.states.size == 1) {
            stateHolder.value.value = stateHolder.value.value.copy(
                eligibilityUi = currentState.value.eligibilityUi.copy(
                    selectedState = clientData.states.first(),
                ),
                isZipCodeVisible = clientData.states.first().hieSkipEnabled,
                isStatesBottomSheetVisible = false,
            )
        } else {
            stateHolder.value.value = stateHolder.value.value.copy(isStatesBottomSheetVisible = true)
        }
        val checkBoxList = clientData.calvaLix.groupItems(viewType = true)
        // When allowed, the UI starts with the loaded client data and a fresh checkbox list.
        // Otherwise the saved form for this email is applied through EligibilityLambda.
        val isValid = signupUseCase.isAllowed(signupEmail)
        if (isValid) {
            stateHolder.value.value = stateHolder.value.value.copy(
                eligibilityUi = currentState.value.eligibilityUi.copy(
                    clientData = clientData,
                    checkBoxList = checkBoxList,
                ),
            )
        } else {
            // Restores the form data previously saved for this email.
            val signupFormEntity = signupUseCase.signupFormRepository.popAllFormData(signupEmail)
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
