/*
 * Shows a loading screen while the confirmation code is checked, and relies on its view model and
 * base class for navigation. The view model is created lazily by the fragment delegate and is
 * first used in onViewCreated.
 */
package com.talratix.guarda.login.ui.definepincode.validateconfirmationcode

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.talratix.guarda.R
import confirmation.ConfirmationBaseFragment
import loading.LoadingScreen

class ValidateConfirmationCodeFragment : ConfirmationBaseFragment() {
    private val viewModel by viewModels<ValidateConfirmationCodeViewModel>()

    @Composable
    override fun Content() {
        LoadingScreen(textRes = R.string.copy_3240)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the view model to the base class's navigation observation once the view exists.
        observeNavigations(viewModel)
    }
}
