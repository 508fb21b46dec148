/*
 * Keeps the sign-up screen's state in step with the stored eligibility error info. On creation it
 * resets the stored info to the both-false value, then collects the non-null values of the
 * preference's flow in viewModelScope. Each value becomes the state's error sheet info. Closing
 * the sheet writes the both-false value back.
 */
package app.signup2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.eligibility.EligibilityErrorInfo
import app.ext.toJson
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences as AppSharedPreferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class SignupViewModel(
    private val appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<SignupUiState>() {
    private val navArgs by lazy { SignupNavArgs(savedStateHandle) }

    override val uiState: SignupUiState get() {
        return SignupUiState()
    }

    init {
        // This write happens before collection starts, so a value left in preferences from an
        // earlier sign-up is replaced before anything is collected.
        appSharedPreferences.signupEligibilityErrorInfo = EligibilityErrorInfo(false, false).toJson()
        viewModelScope.launch {
            appSharedPreferences.signupEligibilityErrorInfoFlow.filterNotNull()
                .collect(object: FlowCollector<EligibilityErrorInfo> {
                    override suspend fun emit(value: EligibilityErrorInfo) {
                        // copy replaces only errorBottomSheetInfo and keeps every other field of
                        // the current state.
                        state.value = state.value.copy(
                            errorBottomSheetInfo = value
                        )
                    }
                })
        }
    }

    /** Read when back leaves the sign-up: finish with a result (1001) instead of a plain finish. */
    val shouldReturnResult = mutableStateOf(false)

    /** Closes the eligibility error sheet: the stored info goes back to nothing shown. */
    fun resetSignupEligibilityErrorInfo() {
        appSharedPreferences.signupEligibilityErrorInfo = EligibilityErrorInfo(false, false).toJson()
    }
}
