/*
 * Asks the user to turn on biometric login on a feedback card with a biometric icon. The card has
 * an activate button and a maybe-later button. Both buttons hand their clicks to the view model,
 * and the fragment starts observing that view model's state once its view exists.
 */
package com.talratix.guarda.pin.code.ui.biometric

import com.talratix.guarda.R
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals
import androidx.fragment.app.viewModels
import biometrics.BaseComposeFragment
import app.pin.biometrics.BiometricActivationViewModel
import app.ui.feedback.FeedbackCard

class BiometricActivationFragment : BaseComposeFragment() {

    /**
     * The view model is scoped to this fragment and created on first use.
     */
    private val viewModel by viewModels<BiometricActivationViewModel>()

    @Composable
    override fun Content() {
        // Subtitle and message are null, so only the title, icon and two buttons are given.
        FeedbackCard(
            title = stringResource(R.string.pin_and_biometrics_confirmation_title),
            iconResId = R.drawable.ic_biometric,
            subtitle = null,
            message = null,
            messageStyle = ThemeLocals.LocalTypography.current.bodyMedium,
            primaryButtonText = stringResource(R.string.biometry_activation_activate),
            primaryButtonOnClick = viewModel::onPrimaryButtonPressed,
            secondaryButtonText = stringResource(R.string.maybe_later),
            secondaryButtonOnClick = viewModel::onTextButtonPressed
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after the super call, so observation starts only once the view has been
        // created.
        observeState(viewModel)
    }

}
