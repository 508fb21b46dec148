package mfa.change.ui

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.authentication.otp2.OTPLoginUseCase
import app.ext.fromJson
import app.navigation12.BaseStateViewModel
import auth.mfa.ChangeMfaMethodInfo
import login2.LoginErrorReporter
import ralmenex.ChangeMfaMethodRoute
import mfasetup.MfaSetupMapper

internal class ChangeMFAMethodViewModel(
    val loginEvents: LoginErrorReporter,
    val otpLoginUseCase: OTPLoginUseCase,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<ChangeMfaMethodUiState>() {
    override val uiState get() = ChangeMfaMethodUiState()
    /**
     * Decoded once, at construction, from the JSON string in ChangeMfaMethodRoute. It must be
     * declared above init, since initializers and init blocks run in declaration order.
     */
    val mfaSetup = savedStateHandle.toRoute<ChangeMfaMethodRoute>().changeMfaMethodInfo
        .fromJson<ChangeMfaMethodInfo>()
    
    init {
        // When the info has no mfaMethods, mfaSetupUi stays null and the state keeps its default.
        val uiMfaMethods = mfaSetup.mfaInfo.mfaMethods?.let { methods -> MfaSetupMapper.toState(methods) }
        updateState {
            copy(mfaSetupUi = uiMfaMethods)
        }
    }
}
