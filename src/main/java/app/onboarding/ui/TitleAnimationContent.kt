/*
 * Renders a title string centred, in the primary text colour and large title style with horizontal
 * padding; its AnimatedContentScope receiver means it can only be called inside an AnimatedContent
 * block.
 */
package app.onboarding.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTitleTypography
import app.ui.tokens.DimensTokens

@Composable
fun AnimatedContentScope.TitleAnimationContent(
    text: String,
) {
    Text(
        text = text,
        modifier = Modifier.padding(
            horizontal = DimensTokens.sizeTwelve,
        ),
        color = LocalColors.current.textPrimary,
        textAlign = TextAlign.Center,
        style = LocalTitleTypography.current.titleLarge,
    )
}
