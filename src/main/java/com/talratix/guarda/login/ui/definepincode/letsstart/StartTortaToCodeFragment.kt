/*
 * Shows the Compose login screen bound to a fragment-scoped view model and, once the view exists,
 * passes that same view model to the inherited state observer.
 */
package com.talratix.guarda.login.ui.definepincode.letsstart

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.login.fragments.InjectedFragment
import app.login.fragments.StartTortaToCodeViewModel
import app.pin.login.LoginScreen

class StartTortaToCodeFragment : InjectedFragment() {

    private val viewModel: StartTortaToCodeViewModel by viewModels()

    @Composable
    override fun Content() {
        LoginScreen(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super.onViewCreated so that the base class setup runs first.
        observeState(viewModel)
    }
}
