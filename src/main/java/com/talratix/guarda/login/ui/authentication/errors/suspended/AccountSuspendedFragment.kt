/*
 * Shows PatientAddressScreen for a fragment-scoped FlavorProvider view model and, once the view
 * exists, passes that same model to observeState.
 */
package com.talratix.guarda.login.ui.authentication.errors.suspended

import app.accountsuspended.FlavorProvider
import app.accountsuspended.HiltAccountSuspendedFragment
import app.accountsuspended.PatientAddressScreen
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels

class AccountSuspendedFragment : HiltAccountSuspendedFragment() {
    /**
     * viewModels() ties this model to the fragment, so it survives configuration changes.
     */
    private val viewModel: FlavorProvider by viewModels()

    @Composable
    override fun Content() {
        PatientAddressScreen(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState(viewModel)
    }
}
