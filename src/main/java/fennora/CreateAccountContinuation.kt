/*
 * Submits an account-creation request and applies its outcome to the screen state. It collects the
 * enrollment id, both emails, the password, the default time zone, the country, the version, the
 * locale and a terms map built from the checkbox answers, and sends them through
 * getRegistrationConfigsUseCase.submit. The result is then mapped onto FennoRaUiState. On success
 * it refreshes the token in viewModelScope and, if that also succeeds, loads member info.
 */
package fennora

import androidx.lifecycle.viewModelScope
import com.talratix.guarda.sign.up.ui.fennora.FennoRaScreenErrorType
import app.ui.composables.CheckBoxItem
import kotlinx.coroutines.launch
import result.CountriesRequiredResult
import app.result.NetworkUnavailableResult
import result.PasswordInsecureResult
import app.result.Result2
import java.util.TimeZone

/**
 * Holds the credentials and checkbox answers for one submission; run reads everything else from
 * viewModel at the moment it is called.
 */
internal class CreateAccountContinuation(
    private val viewModel: FennoRaViewModel,
    private val memberEmail: String,
    private val memberPassword: String,
    private val answers: ArrayList<CheckBoxItem>,
) {
    suspend fun run() {
        val enrollmentUuid = viewModel.uuid
        val email = viewModel.state.value.email.orEmpty()
        val timeZone = TimeZone.getDefault().id
        // A missing country is sent as an empty code rather than null.
        val countryCode = viewModel.state.value.country?.value.orEmpty()
        val version = viewModel.version
        val locale = viewModel.localeManager.getLanguageWithCountry()
        val termsMap = mutableMapOf<String, Any>()

        val links = viewModel.signupFormFields
        // Each checkbox key maps to its checked flag, and each hyperlink pair maps the linkKey of
        // the first form field with the same text to its accepted flag. For example, checkbox
        // "terms" checked with hyperlink ("Privacy", true), plus a field with text "Privacy" and
        // linkKey "privacy_link", gives {terms=true, privacy_link=true}. A repeated key keeps the
        // last value written.
        answers.forEach {
            termsMap[it.checkBoxKey] = it.isChecked
            it.hyperlinks?.forEach { (checkBoxText, isAccepted) ->
                val backLinkKey = links?.firstOrNull { linkKey -> linkKey.text == checkBoxText }?.linkKey
                // A hyperlink whose text matches no form field, or whose field has a null or empty
                // linkKey, adds nothing to the map.
                if (backLinkKey != null && backLinkKey.isNotEmpty()) {
                    termsMap[backLinkKey] = isAccepted
                }
            }
        }

        val result = viewModel.getRegistrationConfigsUseCase.submit(
            enrollmentUuid,
            email,
            memberEmail,
            timeZone,
            countryCode,
            memberPassword,
            version,
            locale,
            termsMap
        )
        // Only these result types change state; any other result leaves it untouched, including
        // isLoading.
        when (result) {
            is CountriesRequiredResult -> {
                // The cast throws unless stateHolder holds a FennoRaUiState.
                viewModel.state.value =
                    (viewModel.state.value as FennoRaUiState).copy(isLoading = false, isCountryError = true)
            }

            is PasswordInsecureResult -> {
                viewModel.state.value =
                    (viewModel.state.value as FennoRaUiState).copy(isLoading = false, isPassWordError = true)
            }

            is Result2.ErrorResult -> {
                // A generic submit failure sets isError, with errorType NONE.
                viewModel.state.value =
                    (viewModel.state.value as FennoRaUiState).copy(
                        isLoading = false,
                        isError = true,
                        errorType = FennoRaScreenErrorType.NONE
                    )
            }

            is Result2.Success -> {
                // Launched in viewModelScope, so run returns before the refresh finishes and the
                // work is tied to the view model's scope, not the caller's.
                viewModel.viewModelScope.launch {
                    val refreshResult = viewModel.refreshTokenUseCase.refreshToken()
                    when (refreshResult) {
                        is Result2.Success -> {
                            viewModel.viewModelScope.launch {
                                viewModel.loadMemberInfo()
                            }
                        }

                        is NetworkUnavailableResult,
                        is Result2.ErrorResult -> {
                            // A failed refresh after a successful submit clears isError and
                            // reports errorType SIGNUP; a Loading result leaves the state as it
                            // is.
                            viewModel.state.value =
                                (viewModel.state.value as FennoRaUiState).copy(
                                    isLoading = false,
                                    isError = false,
                                    errorType = FennoRaScreenErrorType.SIGNUP
                                )
                        }

                        is Result2.Loading -> {
                            // do nothing
                        }
                    }
                }
            }

            else -> {}
        }
    }
}
