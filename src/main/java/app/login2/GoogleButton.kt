/*
 * Renders a full-width Google button in one of two styles chosen by GoogleButtonType. Both styles
 * share the white Google icon, the text, the enabled flag and the click handler. fillMaxWidth is
 * appended after the caller's modifier.
 */
package app.login2

import com.talratix.guarda.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals
import app.ui.button.OutlinedTextButton
import app.ui.button.iconTextButton
import com.talratix.guarda.dawn.login.ui.login.components.google.GoogleButtonType

@Composable
fun GoogleButton(
    modifier: Modifier,
    googleButtonType: GoogleButtonType,
    enabled: Boolean,
    loading: Boolean = false,
    text: String,
    onButtonClick: () -> Unit,
) = when (googleButtonType) {
    GoogleButtonType.PRIMARY -> {
        // PRIMARY passes no loading flag to OutlinedTextButton, so loading has an effect only in
        // the SECONDARY style.
        OutlinedTextButton(
            modifier = modifier.fillMaxWidth(),
            text = text,
            icon = R.drawable.ic_google_white,
            onClick = onButtonClick,
            enabled = enabled,
        )
    }

    // SECONDARY forwards loading, which is false when the caller omits it.
    GoogleButtonType.SECONDARY -> {
        iconTextButton(
            modifier = modifier.fillMaxWidth(),
            loading = loading,
            enabled = enabled,
            leadingIcon = R.drawable.ic_google_white,
            text = text,
            onButtonClick = onButtonClick,
        )
    }
}
