package com.talratix.guarda.pin.code.ui.insertpin

import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import banner.ErrorBanner
import biometric.BiometricAuthCallback
import biometric.BiometricAuthResult
import biometric.BiometricPromptRequest
import biometricutils.canTriggerBiometricPrompt
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import insertpincode.InsertPinCodeBaseFragment
import app.pincode.insertpin.InsertPinCodeViewModel
import javax.inject.Inject
import app.chipper2.EventLogger
import pinscreen.PinCodeScreen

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
        // The keep-going button appears only in the two settings flows.
        val isDefiningOrEditingPinCode = pinCodeCameFromAction == PinCodeCameFromAction.SETTINGS_INSERT_PIN_CODE ||
                pinCodeCameFromAction == PinCodeCameFromAction.SETTINGS_DEFINE_PIN_CODE

        PinCodeScreen(
            isKeepGoingButtonVisible = isDefiningOrEditingPinCode,
            bottomSheetPinCodesViewModel = viewModel,
            onKeepGoingClicked = ::showBiometricsPrompt,
            onNumericKeyboardPinCodeDigitsErrorCallback = viewModel::onToolbarOrBackPressed,
        )

        ErrorBanner(
            onButtonClick = viewModel::onToolbarOrBackPressed,
        )

        // Keyed on shouldFinishActivity so the effect reruns whenever that flag changes.
        LaunchedEffect(shouldFinishActivity) {
            if (shouldFinishActivity)
                requireActivity().finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every return to this screen clears the UI state and any partially entered digits, so
        // input never carries over.
        viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy("", "", "", "", true)
        viewModel.enteredPinCode = ""
        viewModel.enteredDigitsCount = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViewModel(viewModel)

        val authenticationInsertPinCode =
            viewModel.state.value.pinCodeCameFromAction == PinCodeCameFromAction.AUTHENTICATION_INSERT_PIN_CODE
        // Auto-prompting happens only in the authentication flow, when the device can authenticate
        // and the user enabled biometrics.
        if (authenticationInsertPinCode && canTriggerBiometricPrompt(
                viewModel.biometricsChecker.canAuthenticate(),
                viewModel.preferences.isBiometricsEnabled()
            )
        ) {
            if (viewModel.state.value.isToOpenBiometricPromptDialog) {
                showBiometricsPrompt()
            }
        }
    }

    private fun showBiometricsPrompt() {
        // Only the first result is forwarded, so the view model never handles more than one
        // outcome per prompt.
        var isFirstResult = true
        val request = biometricPromptDialogRequest
        val activity = requireActivity()
        val onResult: (BiometricAuthResult) -> Unit = { result ->
            if (isFirstResult) {
                isFirstResult = false
                viewModel.onBiometricResult(result)
            }
        }

        if (canTriggerBiometricPrompt(
                request.biometricsChecker.canAuthenticate(),
                request.preferences.isBiometricsEnabled()
            )
        ) {
            // The main executor makes callbacks run on the main thread, where the view model is
            // updated.
            val mainExecutor = ContextCompat.getMainExecutor(activity)
            val biometricPrompt = BiometricPrompt(activity, mainExecutor, BiometricAuthCallback(onResult))
            try {
                biometricPrompt.authenticate(BiometricPromptRequest.buildPromptInfo(activity))
                return
            } catch (e: IllegalStateException) {
                EventLogger.logError(
                    "Couldn't trigger BiometricPrompt.authenticate: " + BiometricPrompt::class.java.simpleName
                )
                return
            }
        }
        // When the prompt cannot be triggered, the view model still receives a
        // NotConfiguredResult.
        onResult(BiometricAuthResult.NotConfiguredResult)
    }
}
