/*
 * Draws a centered section title. The text sits between two horizontal dividers of fixed width in
 * a full-width row, using the app's divider color and the secondary small body style.
 */
package app.ui.avatars

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppSecondaryTypography

object MessageTitle {
    @Composable
    fun showTitle(modifier: Modifier, text: String) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both dividers use Dimens.dividerWidth instead of filling the free space, so the
            // centered group is two dividers plus the padded text, with blank space on either
            // side.
            HorizontalDivider(
                modifier = Modifier.width(Dimens.dividerWidth),
                thickness = Dimens.dividerThickness,
                color = LocalAppColors.current.divider
            )
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = Dimens.sizeFour),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppSecondaryTypography.current.bodySmall
            )
            HorizontalDivider(
                modifier = Modifier.width(Dimens.dividerWidth),
                thickness = Dimens.dividerThickness,
                color = LocalAppColors.current.divider
            )
        }
    }
}
