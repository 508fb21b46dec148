package app.session.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals
import shimmer.shimmer

/**
 * Displays a title with an optional subtitle in a row, both shimmered while [isExpanded] is set.
 *
 * @param isExpanded Controls the shimmer effect on both texts.
 * @param title The main title text to display.
 * @param subtitle Optional subtitle text. If null, no subtitle is displayed.
 */
@Composable
fun showTitleAndSubtitle(
    isExpanded: Boolean,
    title: String,
    subtitle: String? = null
) {
    // SpaceBetween pushes the subtitle to the far end, and bottom alignment lines up texts set in
    // different typography.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            text = title,
            modifier = Modifier.shimmer(isExpanded, ThemeLocals.shapes.current.radiusL),
            style = ThemeLocals.typography.current.bodyMedium,
            color = ThemeLocals.colors.current.textPrimary
        )

        // With a null subtitle the title sits alone at the start of the row.
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.shimmer(isExpanded, ThemeLocals.shapes.current.radiusL),
                style = ThemeLocals.subtitleTypography.current.bodyMedium,
                color = ThemeLocals.colors.current.textSecondary
            )
        }
    }
}
