/*
 * Shows the broken-password error screen by rendering AccountSuspendedScreen with a
 * fragment-scoped AccountSuspendedViewModel.
 */
package com.talratix.guarda.login.ui.authentication.errors.passwordbroken

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.login.ui3.AccountSuspendedScreen
import app.login.ui3.AccountSuspendedViewModel
import app.login.ui3.BrokenPasswordFragmentBase

internal class BrokenPasswordFragment : BrokenPasswordFragmentBase() {
    private val viewModel: AccountSuspendedViewModel by viewModels()

    @Composable
    override fun Content() {
        AccountSuspendedScreen(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated and passes the same view model that Content draws from to
        // the base class's observeState.
        observeState(viewModel)
    }
}
