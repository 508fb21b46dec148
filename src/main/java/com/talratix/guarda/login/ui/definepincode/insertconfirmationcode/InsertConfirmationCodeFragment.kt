/*
 * Shows the confirmation-code screen in Compose and fills it in from an incoming SMS. While the
 * fragment is started, it registers a receiver for the SMS_RETRIEVED broadcast. The receiver's
 * listener passes any intent it gets to the activity-result launcher. An OK result that carries
 * message text goes to extractSmsCode. Each resume clears the four digits and the submitting flag.
 */
package com.talratix.guarda.login.ui.definepincode.insertconfirmationcode

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.phone.SmsRetriever
import confirmationcode.ComposeFragment
import confirmationcode.InsertConfirmationCodeState
import kotlinx.coroutines.launch
import screen.InsertConfirmationCodeScreen
import sms.SmsRetrieverReceiver

class InsertConfirmationCodeFragment : ComposeFragment() {

    private val viewModel: InsertConfirmationCodeViewModel by viewModels()

    // Receives the SMS picked by the user in the consent screen and fills in the code from it.
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            // A cancelled result or one without message text is dropped, so the fields keep
            // whatever they hold.
            if (result.resultCode == Activity.RESULT_OK && message != null) {
                lifecycleScope.launch { extractSmsCode(viewModel, message) }
            }
        }

    private val smsRetrieverReceiver = SmsRetrieverReceiver(
        object : SmsRetrieverReceiver.Listener {

            override fun onSmsIntent(intent: Intent) {
                activityResultLauncher.launch(intent)
            }

            // A timeout is ignored and leaves the state as it is.
            override fun onTimeout() = Unit
        }
    )

    @Composable
    override fun Content() {
        InsertConfirmationCodeScreen(viewModel = viewModel)
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            isSubmitting = false
            // The cast assumes the view model still holds an InsertConfirmationCodeState; any
            // other state type throws ClassCastException.
            setState(
                (state.value as InsertConfirmationCodeState).copy(
                    digit1 = "",
                    digit2 = "",
                    digit3 = "",
                    digit4 = ""
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // Registering here and unregistering in onStop keeps the two calls paired, since
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // Passing SmsRetriever.SEND_PERMISSION limits delivery to broadcasters that hold that
        // permission.
        requireContext().registerReceiver(
            smsRetrieverReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null
        )
    }

    override fun onStop() {
        super.onStop()
        requireContext().unregisterReceiver(smsRetrieverReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeState(viewModel)
    }
}
