/*
 * Emits a centered title and body with a spacer between them. There is no wrapping layout, so the
 * caller's parent (such as a `Column`) decides how they stack. Both texts are ellipsized, with the
 * title capped at two lines and the body at three, so long copy cannot grow the modal without
 * limit.
 */
package app.ui.modal

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens

@Composable
internal fun showTitleBody(title: String, body: String) {
    // The title uses the primary text colour and the main typography, and cuts off with an
    // ellipsis after two lines.
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = Dimens.sizeSixteen),
        color = ThemeLocals.colors.current.textPrimary,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = ThemeLocals.typography.current.titleMedium,
    )
    Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
    // The body uses the secondary colour from the separate `secondaryTypography` set, and cuts off
    // after three lines.
    Text(
        text = body,
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = Dimens.sizeSixteen),
        color = ThemeLocals.colors.current.textSecondary,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = ThemeLocals.secondaryTypography.current.bodyMedium,
    )
}
