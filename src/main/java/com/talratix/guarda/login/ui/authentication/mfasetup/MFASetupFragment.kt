/*
 * Shows the MFA setup screen in a Hilt-injected fragment: Content passes the fragment-scoped
 * MFASetupViewModel to MfaSetupScreen, and onViewCreated then starts observing that same view
 * model's state.
 */
package com.talratix.guarda.login.ui.authentication.mfasetup

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.ui.auth.HiltMfaFragment
import app.ui.auth.MFASetupViewModel
import app.ui.auth.MfaSetupScreen

@AndroidEntryPoint
class MFASetupFragment : HiltMfaFragment() {
    /**
     * Created lazily on first access and kept for the fragment's lifetime, so Content and
     * observeState share one instance.
     */
    val viewModel: MFASetupViewModel by viewModels<MFASetupViewModel>()

    @Composable
    override fun Content() {
        MfaSetupScreen(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState(viewModel)
    }
}
