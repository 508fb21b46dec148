/*
 * Confirms the chosen MFA method by asking the use case for a new one-time code for the account's
 * email with that method. On success it logs the change and navigates to the change route with
 * updated method info. An error result shows a generic error toast instead. Whatever the outcome,
 * isSubmitting ends as false.
 */
package mfa.change.ui

import com.talratix.guarda.R
import app.authentication.otp.OTPLoginResponse
import app.result.Result2
import app.ui.auth.MFASetupUi
import app.ui.components4.ToastDataConfig
import ralmenex.createChangeMfaRoute
import mfasetup.MfaSetupMapper

internal suspend fun ChangeMfaMethodViewModel.confirmChange(
    mfaSetupUi: MFASetupUi?
) {
    val userIdentifier = mfaSetup.mfaInfo.email
    // This is null when no answer is selected; otherwise the key is lowercased before it reaches
    // the use case.
    val selectedMethod = mfaSetupUi?.mfaMethodQuestion?.selectedAnswer?.key?.lowercase()
    val result = otpLoginUseCase(userIdentifier, selectedMethod, newMfa = mfaSetup.mfaInfo.isNewMfaTokenRequired)
    if (result is Result2.Success<*>) {
        // Expects the success data to be an OTPLoginResponse. Its token, cooldown and code
        // duration replace those fields in the copied info below.
        val updatedOTP = result.data as OTPLoginResponse
        val mfaSetupUiItemList = mfaSetupUi?.let {
            with(MfaSetupMapper) { it.toItemList() }
        } ?: emptyList()
        val mfaSetupUiItemListSelected =
            mfaSetupUiItemList.firstOrNull { it.isSelected == true } ?: run {
                updateState { copy(isSubmitting = false) }
                return
            }
        val selected = mfaSetupUiItemListSelected.mfaType
        val selectedMethodInfo = mfaSetup.mfaInfo
        val methodTracked = selected.name.lowercase()
        loginEvents.tracker.logEventWithDefaults(
            "MA_login_mfa_change_method",
            "Login",
            mapOf("method" to methodTracked)
        )
        val changeMfaMethodInfo = selectedMethodInfo.copy(
            preferredMethod = selected.name.lowercase(),
            mfaToken = updatedOTP.mfaToken,
            mfaMethods = mfaSetupUiItemList,
            identifier = mfaSetupUiItemListSelected.identifier,
            cooldownSeconds = updatedOTP.cooldownSeconds,
            codeDurationInSeconds = updatedOTP.codeDurationSeconds
        )
        navigateTo(createChangeMfaRoute(mfaInfo = changeMfaMethodInfo, wasKeyboardVisible = true))
    }
    if (result is Result2.ErrorResult) {
        updateState {
            copy(
                toastDataConfig = ToastDataConfig(
                    messageResId = R.string.generic_error_title,
                    isVisible = true,
                    isError = true,
                )
            )
        }
    }
    // Runs after both branches, including after navigateTo on success and when the result is
    // neither Success nor ErrorResult.
    updateState {
        copy(isSubmitting = false)
    }
}
