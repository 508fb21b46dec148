/*
 * Shows a loading screen while the confirmation code is requested again on every resume. When the
 * ViewModel emits a consent event, the fragment starts the SMS User Consent flow.
 */
package com.talratix.guarda.login.ui.definepincode.requestconfirmationcode

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.phone.SmsRetriever
import components.LoadingScreen
import kotlinx.coroutines.launch
import requestconfirmationcode.BaseComposeFragment

internal class RequestConfirmationCodeFragment : BaseComposeFragment() {

    private val viewModel: RequestConfirmationCodeViewModel by viewModels()

    @Composable
    override fun Content() {
        LoadingScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel(viewModel)
        with(viewModel) {
            // The observer is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed. The emitted value is ignored, and every event starts consent.
            consent.observe(viewLifecycleOwner) { requestConfirmationCode ->
                val client = SmsRetriever.getClient(requireActivity())
                // A null sender means SMS from any sender may be offered for consent.
                client.startSmsUserConsent(null)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the background requests a new code.
        viewModel.apply { viewModelScope.launch { requestConfirmationCode() } }
    }
}
