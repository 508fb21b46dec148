/*
 * Asks the validation use case whether the selected client is covered, then branches. Covered
 * clients go to eligibility loading for the native signup method, or pass the client url to
 * showErrorMessage for the web method, and a coverage-ok event is logged. Uncovered clients are
 * marked invalid, get the error toast after a delay and a coverage-nok event. A failed call puts
 * the screen into an error state.
 */
package login.clientselection

import androidx.lifecycle.viewModelScope
import app.clientselection.Client
import app.result.Result2 as Result
import com.talratix.guarda.login.logic.clientvalidation.SignupMethodType
import kotlinx.coroutines.launch

internal suspend fun ClientSelectionViewModel.validateClient(
    clientSelected: Client?,
    regionDefault: String?
) {
    // A null client is validated with an empty id; url, id and region below likewise default to
    // empty strings.
    val result = getClientValidationUseCase.get().invoke(clientSelected?.id ?: "")
    val url = clientSelected?.url ?: ""
    val clientId = clientSelected?.id ?: ""
    val region = clientSelected?.region ?: ""
    when (result) {
        is Result.Success -> {
            val validationResult = result.data
            when (validationResult.coverage) {
                true -> {
                    // This client is supported, the next step is to check signup or eligibility
                    when (validationResult.signupMethod) {
                        SignupMethodType.NATIVE -> {
                            viewModelScope.launch {
                                loadClientEligibilityData(clientId, regionDefault, url, region)
                            }
                        }
                        SignupMethodType.WEB -> {
                            showErrorMessage(url)
                        }
                        else -> {

                        }
                    }
                    // Tracked for every covered client, whatever the signup method, after the
                    // branch above.
                    val tracker = clientSelectionEvents
                    tracker.tracker.trackEvent(
                        "MA_signup_client_coverage_ok",
                        "Sign up",
                        mapOf("client_id" to clientId)
                    )
                }
                false -> {
                    // Coverage is marked invalid at once, while the toast coroutine shows the
                    // error 300 ms later.
                    state.value = state.value.copy(
                        isClientCoverageValid = false
                    )
                    viewModelScope.launch {
                        onShowErrorToast()
                    }
                    val tracker = clientSelectionEvents
                    tracker.tracker.trackEvent(
                        "MA_signup_client_coverage_nok",
                        "Sign up",
                        mapOf("client_id" to clientId)
                    )
                }
            }
        }
        is Result.Loading -> {

        }
        is Result.ErrorResult -> {
            state.value = state.value.copy(
                isClientCoverageValid = false
            )
            // The second copy builds on the first, so isClientCoverageValid stays false alongside
            // the error flags.
            state.value = state.value.copy(
                isLoading = false,
                isValidatingClient = false,
                isErrorVisible = true,
                isContinueEnabled = false
            )
        }
    }
}
