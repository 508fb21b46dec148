/*
 * Copies outside OTP text into the state each time text changes. The error is cleared only when
 * the text really differs, so an unchanged value keeps its current error.
 */
package app.ui.textfields

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.talratix.guarda.common.ui.components.textfields.helpers.OtpTextErrorType

@Composable
internal fun OtpTextSyncEffect(state: OtpTextFieldState, text: String){
    LaunchedEffect(text) {
        if (state.value.value != text) {
            state.valueState.value = text
            state.setError(OtpTextErrorType.NONE)
        }

    }
}
