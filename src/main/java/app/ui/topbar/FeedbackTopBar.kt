/*
 * Draws the session feedback's top bar in one Box: the title is centred on the whole bar, and a
 * close icon sits at its trailing end only when a close callback is given.
 */
package app.ui.topbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.ui.dimens11.Dimens
import com.talratix.guarda.R

/** The session feedback's top bar: its title and, given [onCloseClick], a close button that calls it. */
@Composable
fun FeedbackTopBar(onCloseClick: (() -> Unit)? = null) {
    // The Box fills the width so that centring the title centres it on the bar, with a twelve-size
    // inset on each side.
    Box(Modifier.fillMaxWidth().padding(horizontal = Dimens.sizeTwelve)) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(R.string.move_feedback_title),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body,
        )
        // With a null callback the icon is not drawn at all, so the bar shows only the title.
        if (onCloseClick != null) {
            IconButton(modifier = Modifier.align(Alignment.CenterEnd), onClick = onCloseClick) {
                // The icon gets its own content description and the same colour as the title.
                Icon(Icons.Filled.Close, stringResource(R.string.move_feedback_close), tint = LocalAppColors.current.textPrimary)
            }
        }
    }
}
