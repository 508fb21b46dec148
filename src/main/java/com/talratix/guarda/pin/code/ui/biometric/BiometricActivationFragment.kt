package com.talratix.guarda.pin.code.ui.biometric

import com.talratix.guarda.R
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import biometrics.BaseComposeFragment
import app.pin.biometrics.BiometricActivationViewModel
import app.ui.feedback.TextField
import resources.getStringResource

class BiometricActivationFragment : BaseComposeFragment() {

    /**
     * Scoped to this fragment, so the view model is recreated when the fragment is destroyed for
     * good.
     */
    private val viewModel by viewModels<BiometricActivationViewModel>()

    @Composable
    override fun Content() {
        TextField(
            title = getStringResource(R.string.pin_and_biometrics_confirmation_title),
            icon = R.drawable.ic_biometric,
            primaryButtonText = getStringResource(R.string.biometry_activation_activate),
            onPrimaryButtonClick = viewModel::onPrimaryButtonPressed,
            secondaryButtonText = getStringResource(R.string.maybe_later),
            onSecondaryButtonClick = viewModel::onTextButtonPressed
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding runs after super.onViewCreated, so the view exists when the view model starts
        // driving it.
        bindViewModel(viewModel)
    }

}
