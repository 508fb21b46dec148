/*
 * Decides where a PIN login goes each time the fragment resumes, while the screen shows only a
 * loading indicator. A match needs the stored email to equal the state's email, with a non-blank
 * PIN and password. On a match, a settings PIN insert resets the tries and navigates to
 * TortaToCodeAction, and any other origin calls memberAccountLoginRequest. On a mismatch, it logs
 * a wrong-PIN event, takes one try from the stored count and navigates to InvalidPinCodeAction.
 */
package com.talratix.guarda.login.ui.authentication.pin

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import app.content.LoadingScreen
import app.navigation18.NavDirection
import login.pin.TortaToCodeAction
import login.pin.InvalidPinCodeAction
import login.pin.PinCodeAuthBaseFragment
import login.pin.PinCodeAuthenticationViewModel

class PinCodeAuthenticationFragment : PinCodeAuthBaseFragment() {

    val viewModel: PinCodeAuthenticationViewModel by viewModels<PinCodeAuthenticationViewModel>()
    @Composable
    override fun Content() {
        LoadingScreen()
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            // All three conditions must hold; a null pinCode or password makes the ?.isNotBlank()
            // == true check false, so that case takes the wrong-PIN path.
            if (appSharedPreferences.email == state.value.email &&
                state.value.pinCode?.isNotBlank() == true &&
                state.value.password?.isNotBlank() == true
            ) {
                when (state.value.pinCodeCameFromAction) {
                    PinCodeCameFromAction.SETTINGS_INSERT_PIN_CODE -> {
                        // Reset the allowed PIN tries before defining a new PIN
                        appSharedPreferences.remainingPinAttempts = 5
                        navigateTo(
                            NavDirection.NavigateToFragmentDirection(
                                TortaToCodeAction(
                                    state.value.pinCodeCameFromAction,
                                )
                            )
                        )
                        // The return stops the wrong-PIN steps below from also running after a
                        // successful match.
                        return
                    }
                    else -> {
                        // The right PIN logs in again with the member's credentials.
                        memberAccountLoginRequest()
                        return
                    }
                }
            }
            // Wrong PIN: consume one try
            loginEvents.tracker.logEventWithDefaults("MA_login_with_email_PIN_wrong", "Login")
            // Example: with 5 tries stored, a mismatch stores 4, and remainingTries below reads
            // that updated value.
            appSharedPreferences.remainingPinAttempts -= 1
            navigateTo(
                NavDirection.NavigateToFragmentDirection(
                    InvalidPinCodeAction(
                        remainingTries = appSharedPreferences.remainingPinAttempts,
                        pinCodeCameFromAction = state.value.pinCodeCameFromAction,
                        isToOpenBiometricPromptDialog = state.value.isToOpenBiometricPromptDialog,
                    ),
                )
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Starts observing the view model state once the view exists, separately from the
        // navigation decision made in onResume.
        observeState(viewModel)
    }


}
