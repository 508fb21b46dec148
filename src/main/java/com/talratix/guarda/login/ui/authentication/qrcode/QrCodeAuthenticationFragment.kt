/*
 * Shows the scanner screen and, on each resume, picks one of three actions from the ViewModel's
 * state: refresh the token, go to PIN entry, or start authentication. The ViewModel is bound once
 * the view has been created.
 */
package com.talratix.guarda.login.ui.authentication.qrcode

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import qrauth.BusinessGateFlow
import scanner.ScannerScreen

internal class QrCodeAuthenticationFragment : BusinessGateFlow<QrCodeAuthenticationNavEvents, QrCodeAuthenticationUiSideEffects>() {
    private val viewModel: QrCodeAuthenticationViewModel by viewModels()

    @Composable
    override fun Content() {
        ScannerScreen()
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // Requires the fragment to be attached to an activity with an intent
        requireActivity().intent.flags
        val uiState = model.uiState
        // The refresh flag takes precedence, so a PIN present in state is ignored while the flag
        // is set.
        if (uiState.value.callRefreshToken) {
            // Runs in the ViewModel's scope, so the refresh is not tied to this resume and is
            // cancelled only when the ViewModel is cleared.
            model.viewModelScope.launch {
                model.refreshTokenUseCase.get().invoke()
            }
        } else if (uiState.value.pinCode.isEmpty()) {
            model.navigate(model.destinationToInsertPin)
        } else {
            model.authenticate(uiState.value.pinCode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel(viewModel)
    }
}
