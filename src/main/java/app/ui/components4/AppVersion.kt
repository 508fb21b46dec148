/*
 * Shows the app version as centered, small, secondary-colored text by putting the given version
 * string into the app_version string resource.
 */
package app.ui.components4

import com.talratix.guarda.R
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals

@Composable
fun AppVersionText(modifier: Modifier, appVersion: String) {
    // stringResource passes appVersion as the format argument, so the resource text decides where
    // the version appears.
    Text(
        text = stringResource(
            R.string.app_version,
            appVersion,
        ),
        modifier = modifier,
        color = ThemeLocals.colors.current.textSecondary,
        textAlign = TextAlign.Center,
        style = ThemeLocals.typography.current.bodySmall,
    )
}
