/*
 * Drives MFA setup. It parses an mfaInfo JSON argument from the saved state, loads the available
 * methods for its email when created, and publishes the outcome through state. The continue action
 * runs OTP login through OnContinueButtonClickSuspendLambda. The back action may wipe stored
 * preferences before it navigates.
 */
package app.ui.auth

import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.preferences2.PreferencesManager
import app.authentication.otp2.OTPLoginUseCase
import app.result.Result2 as Result
import mfa.setup.MfaMethod
import mfa.setup.MfaInfo
import app.ext.fromJson
import mfasetup.usecase.MfaSetupUseCase
import mfasetup.MfaSetupMapper.toState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.login.navigation.ResetSuccessItems

class MFASetupViewModel(
    val appSharedPreferences: AppSharedPreferences,
    val asyncPreferencesManager: PreferencesManager,
    val getMfaMethodsUseCase: MfaSetupUseCase,
    val otpLoginUseCase: OTPLoginUseCase,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<MFASetupUiState>() {
    /**
     * Parsed once at construction from the "mfaInfo" argument. Every later call reads the email
     * and flags from this value.
     */
    val mfaInfo: MfaInfo =
        fromJson(MfaInfo::class.java, savedStateHandle.get<String>("mfaInfo"))
    var mfaMethods: List<MfaMethod>? = null

    /**
     * Loading is set before the fetch is launched, so state reports loading until
     * getAvailableMFAMethods finishes.
     */
    init {
        state.value =
            state.value.copy(isLoading = true, hasError = false)
        viewModelScope.launch {
            getAvailableMFAMethods()
        }
    }

    /**
     * On Success it stores the raw methods and maps them into mfaSetupUi. ErrorResult sets
     * hasError. Any other result leaves isLoading true.
     */
    suspend fun getAvailableMFAMethods() {
            val mfaMethodsResponse =
                getMfaMethodsUseCase(mfaInfo.email)
            when (mfaMethodsResponse) {
                is Result.Success -> {
                    mfaMethods = mfaMethodsResponse.data
                    state.value = state.value.copy(
                        isLoading = false,
                        mfaSetupUi = mfaMethodsResponse.data.toState()
                    )
                }

                else -> Unit
            }

            when (mfaMethodsResponse) {
                is Result.ErrorResult ->
                    state.value =
                        state.value.copy(isLoading = false, hasError = true)

                else -> Unit
            }
    }

    suspend fun startSetupProcess(otpCode: String, mfaSetupUi: MFASetupUi?) =
        OnContinueButtonClickSuspendLambda(this, otpCode, mfaSetupUi)(viewModelScope)

    /**
     * When opened from the PIN code screen, both preference stores are cleared. The async reset is
     * only launched, so navigation does not wait for it to finish.
     */
    fun onBackAction() {
        if (mfaInfo.openedFromPinCodeScreen) {
            appSharedPreferences.clearAll()
            viewModelScope.launch {
                asyncPreferencesManager.resetAll()
            }
        }
        navigateTo(ResetSuccessItems.placeholderItem)
    }

    override val uiState get() = MFASetupUiState()
}
