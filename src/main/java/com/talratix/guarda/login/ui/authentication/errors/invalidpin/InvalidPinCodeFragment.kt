/*
 * Builds the wrong-PIN error screen in Compose, choosing its title, description and button label
 * by whether the view model reports no remaining tries. The view model's state supplies the
 * remaining-tries count, and onViewCreated hands the same view model to the base class's
 * observeState.
 */
package com.talratix.guarda.login.ui.authentication.errors.invalidpin

import com.talratix.guarda.R
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import app.pincode.InvalidPinBaseFragment
import app.pincode.InvalidPinCodeViewModel
import app.ui.feedback.TextField

class InvalidPinCodeFragment : InvalidPinBaseFragment() {

    private val viewModel by viewModels<InvalidPinCodeViewModel>()

    @Composable
    override fun Content() {
        // Only a locked account shows a title
        val pinErrorTitle = if (viewModel.hasNoRemainingTries()) {
            stringResource(R.string.account_locked)
        } else {
            null
        }

        // With tries left, the remaining count from the current state is formatted into the
        // incorrect-passcode text, so 2 tries yields that text with 2 filled in.
        val pinErrorDescription = if (viewModel.hasNoRemainingTries()) {
            stringResource(R.string.account_locked_content)
        } else {
            stringResource(
                R.string.incorrect_passcode_description,
                viewModel.state.value.pinCodeRemainingTries,
            )
        }

        val pinTryAgainButtonLabel = stringResource(
            if (viewModel.hasNoRemainingTries()) R.string.login else R.string.try_again,
        )

        // The button runs the base class's tryAgainAction whichever label is shown.
        TextField(
            icon = R.drawable.img_illustration_info_red,
            title = pinErrorTitle,
            description = pinErrorDescription,
            buttonLabel = pinTryAgainButtonLabel,
            actionButton = this::tryAgainAction,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeState(viewModel)
    }
}
