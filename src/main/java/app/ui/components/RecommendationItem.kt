/*
 * Renders one horizontal row that may hold a circular avatar image followed by the recommendation
 * text. The avatar, with a spacer on each side, appears only when isFinder is false. isFinder also
 * adds small vertical padding to the text. isHero switches the avatar background from primary to
 * surface and turns on shimmer for both the avatar and the text.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.ui.dimens11.Dimens as Spacing
import app.ui.image.AsyncImageWithPlaceholder
import shimmer.shimmer

@Composable
fun RecommendationItem(
    modifier: Modifier,
    title: String?,
    recommendation: String,
    isFinder: Boolean = false,
    isHero: Boolean = false,
) {
    Row(modifier = modifier) {
        // In finder mode the avatar and both spacers are skipped, so the text starts at the row's
        // leading edge.
        if (!isFinder) {
            Spacer(modifier = Modifier.width(Spacing.sizeSixteen))
            val backgroundColor = if (isHero) LocalAppColors.current.surface else LocalAppColors.current.primary
            // The title string is passed as the image model, and the empty placeholder leaves only
            // the background colour showing until the image loads.
            AsyncImageWithPlaceholder(
                modifier = Modifier
                    .size(Spacing.avatarSize)
                    .background(backgroundColor)
                    .shimmer(isHero, CircleShape),
                model = title,
                shape = CircleShape,
                contentScale = ContentScale.Crop,
                placeholder = {},
            )
            Spacer(modifier = Modifier.width(Spacing.sizeSixteen))
        }
        // The text always sits on the surface colour, whatever isHero is, so its shimmer is drawn
        // over the same background in both states.
        Text(
            text = recommendation,
            modifier = Modifier
                .background(LocalAppColors.current.surface)
                .padding(vertical = if (isFinder) Spacing.spacingSmall else Spacing.spacingNone)
                .shimmer(isHero),
            color = LocalAppColors.current.secondary,
            style = LocalAppTypography.current.bodyMedium,
        )
    }
}
