/*
 * Shows a buttonless alert dialog with a timer icon, then after three seconds sends the user to
 * the PIN code route. The route says the user came from the authentication insert-PIN action, with
 * the QR code destination as the origin.
 */
package com.talratix.guarda.login.ui.authentication.sessionexpired

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import com.talratix.guarda.R
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromDestination
import dialog.AlertDialogs
import fragment.ComposeFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.AcademyNavigation
import navigation.Navigator
import pincode.PinCodeRoute

class SessionExpiredFragment : ComposeFragment() {

    private val pinCodeState = AcademyNavigation.Destination(
        PinCodeRoute(PinCodeCameFromAction.AUTHENTICATION_INSERT_PIN_CODE, PinCodeCameFromDestination.QR_CODE)
    )

    @Composable
    override fun Content() {
        AlertDialogs(
            title = stringResource(id = R.string.copy_2928),
            icon = R.drawable.il_timer,
            description = stringResource(id = R.string.copy_3052)
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs in the view's lifecycle scope, so the pending navigation is cancelled if the view
        // is destroyed first. Because it starts on every onResume, leaving and coming back
        // restarts the full 3000 ms wait.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(3000L)
            Navigator.navigateTo(this@SessionExpiredFragment, pinCodeState)
        }
    }
}
