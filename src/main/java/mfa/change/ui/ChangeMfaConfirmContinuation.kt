package mfa.change.ui

import com.talratix.guarda.R
import app.result.Result2
import app.ui.auth.MFASetupUi
import app.ui.components4.ToastDataConfig
import ralmenex.createChangeMfaRoute
import mfasetup.MfaSetupMapper

internal suspend fun ChangeMFAMethodViewModel.changeMfaConfirm(
    mfaSetupUi: MFASetupUi?
) {
    val userIdentifier = mfaSetup.mfaInfo.email
    // Null when any link in the chain is null; otherwise the key is sent lowercased.
    val selectedMethod = mfaSetupUi?.mfaMethodQuestion?.value?.key?.lowercase()
    val result = otpLoginUseCase.requestOtp(userIdentifier, selectedMethod, shouldCheckFromCache = true)
    if (result is Result2.Success) {
        val updatedOTP = result.data
        val mfaSetupUiItemList = mfaSetupUi?.let {
            MfaSetupMapper.toItemList(it)
        } ?: emptyList()
        val mfaSetupUiItemListSelected =
            mfaSetupUiItemList.first { it.isSelected == true }
        val selected = mfaSetupUiItemListSelected.mfaType
        val selectedMethodInfo = mfaSetup.mfaInfo
        val methodTracked = selected.name.lowercase()
        loginEvents.tracker.logEvent(
            "MA_login_mfa_change_method",
            "Login",
            mapOf("method" to methodTracked)
        )
        // Other mfaInfo fields are kept; token, cooldown and code duration come from the fresh OTP
        // response.
        val changeMfaMethodInfo = selectedMethodInfo.copy(
            preferredMethod = selected.name.lowercase(),
            mfaToken = updatedOTP.mfaToken,
            mfaMethods = mfaSetupUiItemList,
            identifier = mfaSetupUiItemListSelected.identifier,
            cooldownSeconds = updatedOTP.cooldownSeconds,
            codeDurationInSeconds = updatedOTP.codeDurationSeconds
        )
        navigateTo(createChangeMfaRoute(changeMfaMethodInfo = changeMfaMethodInfo, changeMfaReason = true))
    }
    if (result is Result2.ErrorResult) {
        updateState {
            copy(
                toastDataConfig = ToastDataConfig(
                    message = R.string.generic_error_title,
                    isError = true,
                    isDismissible = true,
                )
            )
        }
    }
    // Runs after success, error or any other result, so isSubmitting is always cleared.
    state.update {
        it.copy(isSubmitting = false)
    }
}
