/*
 * Shows a single line of body text that animates from the old string to the new one whenever text
 * changes, tinted with highlightColor when highlighted and the theme's secondary text color
 * otherwise.
 */
package app.metrics2

import androidx.compose.animation.AnimatedContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.compose.screen.ThemeLocals.LocalBodyTextStyles
import app.compose.screen.ThemeLocals.LocalColors

@Composable
fun MetricTextTransition(
    text: String,
    highlighted: Boolean,
    highlightColor: Color,
) {
    AnimatedContent(
        targetState = text
    ) { targetText ->
        val textColor =
            when {
                highlighted -> highlightColor
                else ->
                    LocalColors.current
                        .textSecondary
            }

        // Long values are cut to one line with an ellipsis.
        Text(
            text = targetText,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalBodyTextStyles.current.medium
        )
    }
}
