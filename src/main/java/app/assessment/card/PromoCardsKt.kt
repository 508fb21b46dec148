/*
 * Draws image cards with a blurred lower band. drawCardBody stacks a network image, a haze blur
 * layer over it that a top-to-bottom gradient mask fades in, and caller content aligned to the
 * bottom-left. showPromoCard uses it for a tall clickable card whose shimmer placeholder follows
 * showShimmer. showThumbnail uses it for a shorter card that is not clickable and never shimmers.
 * Each call remembers its own haze state.
 */
package app.assessment.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import app.ui.haze.cardHazeSource
import app.ui.haze.rememberCardHazeState
import app.ui.image.NetworkImage
import app.ui.shimmer.shimmerPlaceholder
import app.ui.tint.hazeTintColor
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect

/**
 * These fixed heights also set the blur mask length, since drawCardBody converts the height to
 * pixels for the gradient end.
 */
private val PromoCardHeight = 360.dp
private val ThumbnailCardHeight = 196.dp
private val CardBlurRadius = 8.dp

@Composable
fun showPromoCard(
    modifier: Modifier = Modifier,
    showShimmer: Boolean,
    title: String?,
    description: String? = null,
    primaryButtonText: String,
    secondaryButtonText: String? = null,
    badgeCount: Int? = null,
    thumbnailUrl: String?,
    onClick: () -> Unit
) {
    // onClick is passed both to the card body, which makes the whole image tappable, and to
    // PromoCardContent.
    drawCardBody(
        modifier = modifier,
        imageUrl = thumbnailUrl,
        height = PromoCardHeight,
        contentScale = ContentScale.FillHeight,
        enableMotion = showShimmer,
        onClick = onClick
    ) {
        PromoCardContent(
            description = description,
            title = title,
            badgeCount = badgeCount,
            secondaryButtonText = secondaryButtonText,
            primaryButtonText = primaryButtonText,
            onClick = onClick
        )
    }
}

@Composable
private fun drawCardBody(
    modifier: Modifier,
    imageUrl: String?,
    shape: Shape = ThemeLocals.shapes.current.card,
    height: Dp,
    contentScale: ContentScale,
    enableMotion: Boolean = false,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // The same haze state goes to the image as a blur source and to the overlay's hazeEffect,
    // which is how the overlay knows what to blur.
    val hazeState = rememberCardHazeState()
    val hazeStyle = HazeStyle(
        tint = HazeTint(hazeTintColor(ThemeLocals.colorScheme.current)),
        blurRadius = CardBlurRadius
    )
    // This converts the Dp height to pixels at the current density: with 360.dp at density 2.0,
    // maskEndY is 720f, so the gradient spans the full card.
    val maskEndY = with(LocalDensity.current) { height.toPx() }

    // clip comes after shimmerPlaceholder and before clickable, so the ripple and the image are
    // cut to the card shape.
    val baseModifier = modifier
        .fillMaxWidth()
        .height(height)
        .shimmerPlaceholder(visible = enableMotion, shape = shape)
        .clip(shape)
    // Without onClick no clickable is added, so a thumbnail has no ripple and no click semantics.
    val imageModifier = if (onClick != null) {
        baseModifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            onClick = { onClick() }
        )
    } else {
        baseModifier
    }
    Box(
        modifier = imageModifier,
        contentAlignment = Alignment.BottomStart
    ) {
        // matchParentSize makes the image fill the box without changing its size, which the height
        // modifier fixes.
        NetworkImage(
            modifier = Modifier
                .matchParentSize()
                .cardHazeSource(hazeState),
            url = imageUrl,
            contentScale = contentScale
        )
        // Blurred layer over the image that holds the card content
        Box(
            modifier = Modifier
                .matchParentSize()
                .hazeEffect(state = hazeState, style = hazeStyle) {
                    // The blur is masked away at the top and reaches full strength at endY. endY
                    // is the card height in pixels, so full strength falls at the card bottom.
                    mask = Brush.verticalGradient(
                        colors = listOf(Color.Transparent, Color.Black),
                        endY = maskEndY
                    )
                }
                .padding(
                    start = Dimens.cardPadding,
                    top = Dimens.cardTopPadding,
                    end = Dimens.cardPadding,
                    bottom = Dimens.cardPadding
                ),
            contentAlignment = Alignment.BottomStart
        ) {
            // Column supplies the ColumnScope receiver that the content lambda needs.
            Column {
                content()
            }
        }
    }
}

@Composable
fun showThumbnail(
    description: String?,
    count: Int,
    thumbnailUrl: String
) {
    // Horizontal padding goes on the card's outer modifier, so the card is inset from its parent's
    // edges; FillWidth scales the image to the card width.
    drawCardBody(
        modifier = Modifier
            .padding(horizontal = Dimens.cardPadding),
        imageUrl = thumbnailUrl,
        height = ThumbnailCardHeight,
        enableMotion = false,
        contentScale = ContentScale.FillWidth,
        onClick = null,
        content = {
            ThumbnailCaption(description = description, count = count)
        }
    )
}
