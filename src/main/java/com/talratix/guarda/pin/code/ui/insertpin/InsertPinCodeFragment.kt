/*
 * Shows the PIN entry screen, backed by InsertPinCodeViewModel. The flow origin in the view
 * model's state decides whether the top bar appears and whether the biometric prompt opens once
 * the view exists. A finish flag in that state closes the host activity. Biometric results go back
 * to the view model, and each resume clears the entered digits and the state's text fields.
 */
package com.talratix.guarda.pin.code.ui.insertpin

import android.os.Bundle
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import biometric.BiometricAuthCallback
import biometric.BiometricAuthResult
import biometric.BiometricPromptDialogRequest as BiometricPromptRequest
import app.choice.util.isEnabledFor
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import insertpincode.InsertPinCodeBaseFragment
import app.pincode.insertpin.InsertPinCodeViewModel
import javax.inject.Inject
import pincode.PinCodeScreen

class InsertPinCodeFragment : InsertPinCodeBaseFragment() {

    override val isBackNavigationAllowed: Boolean
        get() = true

    @Inject
    lateinit var biometricPromptDialogRequest: BiometricPromptRequest

    private val viewModel: InsertPinCodeViewModel by viewModels()

    @Composable
    override fun View() {
        val shouldFinishActivity = viewModel.state.value.shouldFinishActivity
        val pinCodeCameFromAction = viewModel.state.value.pinCodeCameFromAction
        // The top bar, with its back button, shows only in the two settings flows.
        val isDefiningOrEditingPinCode = pinCodeCameFromAction == PinCodeCameFromAction.SETTINGS_INSERT_PIN_CODE ||
                pinCodeCameFromAction == PinCodeCameFromAction.SETTINGS_DEFINE_PIN_CODE

        PinCodeScreen(
            visible = isDefiningOrEditingPinCode,
            viewModel = viewModel,
            onBackButtonClick = viewModel::clearPinCodeDigits,
            onFingerPrintButtonClick = ::showBiometricsPrompt,
        )

        // System back is intercepted while this composable is shown, so it also only clears the
        // digits.
        BackHandler(
            onBack = viewModel::clearPinCodeDigits,
        )

        // Keyed on the flag, so the effect re-runs only when the flag changes, and the activity
        // finishes once it becomes true.
        LaunchedEffect(shouldFinishActivity) {
            if (shouldFinishActivity)
                requireActivity().finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the state's first four string fields to empty and its fifth argument to true. It
        // also zeroes the entered PIN and its count, so input from before a pause does not carry
        // over.
        viewModel.state.value = viewModel.state.value.copy("", "", "", "", true)
        viewModel.enteredPinCode = ""
        viewModel.enteredDigitsCount = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeState(viewModel)

        val authenticationInsertPinCode =
            viewModel.state.value.pinCodeCameFromAction == PinCodeCameFromAction.AUTHENTICATION_INSERT_PIN_CODE
        // The prompt opens automatically only in the authentication flow, when the device status
        // allows biometrics for the stored fingerprint-login preference and the state's prompt
        // flag is set.
        if (authenticationInsertPinCode && viewModel.biometricsChecker.getStatus().isEnabledFor(
                viewModel.appSharedPreferences.isFingerprintLoginEnabled
            )
        ) {
            if (viewModel.state.value.isToOpenBiometricPromptDialog) {
                // Posted: the activity's fragment manager is still executing the transaction that
                // shows this screen, and the prompt adds its own fragment there.
                view.post { showBiometricsPrompt() }
            }
        }
    }

    private fun showBiometricsPrompt() {
        // Only the first result of this call reaches the view model, and later ones are dropped.
        var isFirstResult = true
        val request = biometricPromptDialogRequest
        val activity = requireActivity()
        val onResult: (BiometricAuthResult) -> Unit = { result ->
            if (isFirstResult) {
                isFirstResult = false
                viewModel.onBiometricResult(result)
            }
        }

        // The check runs again on the request's own checker and preferences, because the
        // fingerprint button reaches this method from any flow.
        if (request.biometricsChecker.getStatus().isEnabledFor(
                request.preferences.isFingerprintLoginEnabled
            )
        ) {
            val mainExecutor = ContextCompat.getMainExecutor(activity)
            val biometricPrompt = BiometricPrompt(activity, mainExecutor, BiometricAuthCallback(onResult))
            try {
                biometricPrompt.authenticate(BiometricPromptRequest.buildPromptInfo(activity))
                return
            } catch (e: IllegalStateException) {
                viewModel.logger.error(
                    "Couldn't trigger BiometricPrompt.authenticate: " + BiometricPrompt::class.java.simpleName
                )
                onResult(BiometricAuthResult.NotConfiguredOrDisabled)
                return
            }
        }
        // When the prompt cannot be triggered, the view model still receives a
        // NotConfiguredOrDisabled result.
        onResult(BiometricAuthResult.NotConfiguredOrDisabled)
    }
}
