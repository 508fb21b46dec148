/*
 * Provides AnimatedContent content that picks its text styling by kind: kind 0 shows an Int target
 * centred across the full width in the primary colour with the labelLarge style, and any other
 * kind shows a String target in the secondary text colour with the secondary bodySmall style.
 */
package app.compose.widgets

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals
import androidx.compose.material3.Text as Material3Text

class ContentLambda(
    private val kind: Int,
) {
    // Content of an AnimatedContent block; the target state is rendered as text.
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        targetState: Any?,
    ) {
        when (kind) {
            0 -> {
                // A null target is shown as the text "null".
                Text(
                    text = (targetState as Int?).toString(),
                    modifier = Modifier.fillMaxWidth(1.0f),
                    color = ThemeLocals.appColors.current.primary,
                    textAlign = TextAlign.Center,
                    style = ThemeLocals.typography.current.labelLarge,
                )
            }
            else -> {
                // A non-String target throws ClassCastException.
                val message = targetState as String
                Material3Text(
                    text = message,
                    color = ThemeLocals.appColors.current.textSecondary,
                    style = ThemeLocals.secondaryTypography.current.bodySmall,
                )
            }
        }
    }
}
