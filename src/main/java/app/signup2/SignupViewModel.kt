package app.signup2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.eligibility.EligibilityErrorInfo
import app.ext.toJson2
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences as AppSharedPreferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class SignupViewModel(
    private val appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<SignupUiState>() {
    /**
     * Lazy, so savedStateHandle is only read on first access.
     */
    private val navArgs by lazy { SignupNavArgs(savedStateHandle) }

    override val uiState: SignupUiState get() {
        return SignupUiState()
    }

    init {
        // Stores a fresh value before collecting starts, so anything left from an earlier flow is
        // replaced. Every later non-null value is copied into the UI state.
        appSharedPreferences.authFlowSource = EligibilityErrorInfo(false, false).toJson2()
        viewModelScope.launch {
            appSharedPreferences.authFlowSourceFlow.filterNotNull()
                .collect(object: FlowCollector<EligibilityErrorInfo> {
                    override suspend fun emit(value: EligibilityErrorInfo) {
                        state.value = state.value.copy(
                            eligibilityErrorInfo = value
                        )
                    }
                })
        }
    }
}
