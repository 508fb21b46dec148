/*
 * Renders one body-text string in the theme's body colour and medium body style, padded only on
 * its end side, and can only be called inside an AnimatedContent block because of its receiver.
 */
package app.onboarding.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalColors
import app.ui.tokens.DimensTokens

@Composable
fun AnimatedContentScope.BodyTextAnimationContent(
    text: String,
) {
    // Text that needs more than three lines is cut off after the third line.
    Text(
        text = text,
        modifier = Modifier.padding(end = DimensTokens.sizeOneAlias),
        color = LocalColors.current.textBody,
        maxLines = 3,
        style = LocalBodyTypography.current.bodyMedium,
    )
}
