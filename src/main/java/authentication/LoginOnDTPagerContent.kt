/*
 * Renders one pager page at a time for the authentication screen. Any page index other than 0 or 1
 * renders nothing. Callbacks are remembered per view model so recomposition reuses the same
 * instances.
 */
package authentication

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.input2.DigitKeypad
import app.input2.QrScannerScreen
import app.navigation2.ScreenCallback
import state.EditProfileUiState

// Page 0 shows the QR code login, page 1 the login code keypad.
class LoginOnDTPagerContent(
    val showQrCode: Boolean,
    val viewModel: LoginOnDTAuthenticationViewModel,
    val uiState: LoginOnDTAuthenticationUiState,
) {

    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        page: Int,
    ) {
        val vm = viewModel
        if (page == 0) {
            // A scanned code goes through QrCodeLoginFunction into loginOnDTAuthentication as a QR
            // login.
            val onQrCode = remember(vm) { QrCodeLoginFunction(vm) }
            QrScannerScreen(showQrCode, onQrCode)
        } else if (page == 1) {
            val onDigit = remember(vm) { ScreenCallback(vm) }
            val onBackspace = remember(vm) { EditProfileUiState(vm, 6) }
            DigitKeypad(uiState, onDigit, onBackspace)
        }
    }
}
