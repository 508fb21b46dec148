/*
 * Marks the OTP state visible once when this effect enters composition; because it is keyed on
 * Unit, it does not rerun on recomposition.
 */
package app.ui.textfields

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun OtpFocusEffect(state: OtpTextFieldState) {
    LaunchedEffect(Unit) {
        state.visible.value = true
    }
}
