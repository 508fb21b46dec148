/*
 * Renders a caption-style string in the secondary text colour, with more padding below than above;
 * its AnimatedVisibilityScope receiver means it is called from inside an AnimatedVisibility block.
 */
package app.onboarding.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals.LocalCaptionTypography
import app.compose.screen.ThemeLocals.LocalColors
import app.ui.tokens.DimensTokens

@Composable
fun AnimatedVisibilityScope.VisibleText(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = DimensTokens.sizeSixteen)
            .padding(top = DimensTokens.sizeEight, bottom = DimensTokens.sizeSixteen),
        color = LocalColors.current.textSecondary,
        style = LocalCaptionTypography.current.bodyMedium,
    )
}
