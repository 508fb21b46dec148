package emailpassword2

import androidx.lifecycle.viewModelScope
import app.authentication.MemberAccountBlocked
import app.authentication.MemberAccountBroken
import app.authentication.MemberAccountSuspended
import app.authentication.MemberMFASetupRequired
import app.authentication.MemberOTPCodeRequired
import app.authentication.MemberNotFound
import app.login.navigation.ResetPasswordItems
import mfa.setup.MfaInfo
import app.result.Result2.ErrorResult
import app.result.Result2.Success
import app.ext.toJson2
import app.navigation18.NavDirection
import login.pin.MfaSetupAction
import kotlinx.coroutines.launch

internal suspend fun EmailPasswordViewModel.onLoginEnvironmentSuccess() {
    // 1. Execute your login Logic
    val result = loginUseCase.get()(
        state.value.email.orEmpty(),
        state.value.password.orEmpty(),
        null
    )

    // 2. Manage AccountLogin Response
    if (result is Success<*>) {
        viewModelScope.launch { requestMemberInfo(false) }
        viewModelScope.launch { fetchMemberAccount() }
    }
    if (result is MemberNotFound) {
        // 2.1 The credentials were rejected
        logger.error("login - bad credentials")
        state.value = state.value.copy(isPasswordButtonLoading = false, isBadCredentials = true)
        // 2.2 Report error analytics event
        loginEvents.reportLoginError(null)
    } else if (result is MemberAccountBroken) {
        // 2.1 The account password is broken
        logger.error("login - account password broken")
        state.value = state.value.copy(isPasswordButtonLoading = false)
        loginEvents.reportLoginError(140302)
        isNavigationPending = false
        state.value = state.value.copy(password = null)
        // 2.2 Navigate to the error screen
        navigateTo(ResetPasswordItems.PASSWORD_BROKEN)
    } else if (result is MemberAccountSuspended) {
        // 2.1 The account is suspended
        logger.error("login - member account suspended")
        state.value = state.value.copy(isPasswordButtonLoading = false)
        loginEvents.reportLoginError(140902)
        // 2.2 Navigate to the error screen
        navigateTo(ResetPasswordItems.MEMBER_SUSPENDED)
    } else if (result is MemberAccountBlocked) {
        // 2.1 The account is blocked
        logger.error("login - member account blocked")
        state.value = state.value.copy(isPasswordButtonLoading = false)
        loginEvents.reportLoginError(140903)
        // 2.2 Navigate to the error screen
        navigateTo(ResetPasswordItems.MEMBER_BLOCKED)
    } else if (result is MemberOTPCodeRequired) {
        // 2.1 Account requires OTP.
        val mfaMethods = result.mfaMethods
        val preferredMethod = result.preferredMethod
        // 2.2 Otp required turned
        logger.info("login - OTP code required")
        // 2.3 Take the new email and navigate to OTP View
        val email = state.value.email.orEmpty()
        viewModelScope.launch { onOtpCodeRequired(email, preferredMethod, mfaMethods) }
    } else if (result is MemberMFASetupRequired) {
        // 2.1 Account does not yet satisfy MFA spec.
        val mfaToken = result.mfaToken
        // 2.2 MFA Setup Required turned
        logger.info("login - MFA setup required")
        state.value = state.value.copy(isPasswordButtonLoading = false)
        isNavigationPending = true
        loginEvents.tracker.logEventWithDefaults("MA_login_select_mfa_method", "Login")
        // 2.3 Take the new email and navigate to MFA Methods View
        val mfaInfo =
            MfaInfo(
                email = state.value.email.orEmpty(),
                password = state.value.password.orEmpty(),
                mfaToken = mfaToken
            )
        val json = toJson2(mfaInfo)
        val mfaSetupAction = MfaSetupAction(json)
        navigateTo(NavDirection.NavigateToFragmentDirection(mfaSetupAction))
    } else if (result is ErrorResult) {
        logger.error("login - generic error")
        state.value = state.value.copy(isPasswordButtonLoading = false)
        loginEvents.reportLoginError(null)
        navigateTo(ResetPasswordItems.emptyStateItem)
    }
}
