/*
 * Shows only a loading state bound to this fragment's PinCodeViewModel, and starts observing that
 * view model once the view exists.
 */
package com.talratix.guarda.pin.code.ui.validatepin

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import pinscreen.LoadingState
import pincode.viewmodel.PinCodeViewModel
import pincode.viewmodel.ValidatePinComposeFragment

class ValidateNewPinCodeFragment : ValidatePinComposeFragment() {

    /**
     * Fragment-scoped through viewModels, so the same instance survives configuration changes.
     */
    internal val viewModel by viewModels<PinCodeViewModel>()

    @Composable
    override fun Content() {
        LoadingState(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState(viewModel)
    }
}
