/*
 * A full-width bar held below the status bar, with only a close icon at its end that calls onClose
 * when tapped.
 */
package app.setup.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalAppColors
import com.talratix.guarda.R
import com.talratix.guarda.mind.setup.ui.SetupState

/** The setup's top bar: its close button, which [onClose] answers for the step [state] shows. */
@Composable
fun SetupTopBar(state: SetupState, onClose: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().statusBarsPadding()) {
        IconButton(onClick = onClose, modifier = Modifier.align(Alignment.CenterEnd)) {
            // The icon's content description comes from a string resource, and its tint from the
            // theme's primary text colour.
            Icon(Icons.Default.Close, contentDescription = stringResource(R.string.setup_close), tint = LocalAppColors.current.textPrimary)
        }
    }
}
