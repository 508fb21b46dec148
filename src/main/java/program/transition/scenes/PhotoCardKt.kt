/*
 * Lays out a fading photo card: a circular image followed by title, subtitle and caption, with
 * position and opacity driven by two Animatable values. Offsets are derived from photoCardSize,
 * converted with spToPx, and passed to three suspend sequences that run in LaunchedEffects keyed
 * on the card size, the animated message value and visible. translateCircle is handed through to
 * the sequences and never called directly here. The Column's layer alpha comes from
 * translateMessage, and the image's horizontal shift comes from alpha.
 */
package program.transition.scenes

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.DpSize
import app.ui.dimens11.Dimens
import app.ui.image.AsyncImage
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.compose.screen.ThemeLocals.LocalSecondaryTypography
import app.util.spToPx
import program.transition.LocalTransitionDimens

@Composable
fun PhotoCard(
    modifier: Modifier,
    visible: Boolean,
    title: String,
    subtitle: String,
    caption: String,
    ptImageUrl: String,
    photoCardSize: DpSize,
    translateCircle: (Float) -> Unit
) {
    // Used as the Column's layer alpha, not as a translation, so starting at 0 keeps the whole
    // card transparent until a sequence raises it; all three sequences receive it.
    val translateMessage = remember { Animatable(0f) }
    // Multiplies messageOffset for the image's translationX, so 1 starts the image shifted by the
    // full offset and 0 leaves it in place.
    val alpha = remember { Animatable(1f) }

    val photoCardSizePx = photoCardSize.width.spToPx()
    val halfCardHeight = photoCardSize.height.spToPx() / 2
    // With the height converted to H pixels, bubbleCenterHeight is 0.25H and bubbleCenterY below
    // is H/2 − H/8 = 0.375H.
    val bubbleCenterHeight = photoCardSize.height.spToPx() * 0.25f
    val bubbleCenterY = photoCardSize.height.spToPx() / 2 - bubbleCenterHeight / 2
    // Scales before converting: a width W yields the pixels of 0.75W.
    val targetOffset = (photoCardSize.width - (photoCardSize.width * 0.25f)).spToPx()
    val appearOffsetEnd = photoCardSize.height.spToPx()

    val appearOffsetMessage = (photoCardSize.height * 0.45f).spToPx()
    val appearOffsetCircle = (photoCardSize.width * 0.5f).spToPx()

    // messageOffset ends up as half the card height, less spacingTiny, less half the image size,
    // each converted via spToPx.
    val paddingSpace = (photoCardSize.height / 2).spToPx() - Dimens.spacingTiny.spToPx()
    val messageOffset =
        paddingSpace - (LocalTransitionDimens.current.imageSize.spToPx() / 2)

    // Restarts the entry sequence whenever the card size changes
    LaunchedEffect(photoCardSize) {
        ptMessageTransitionSequence(
            animateCircle = translateCircle,
            circleTargetY = halfCardHeight,
            circleStartX = photoCardSizePx,
            messageOffset = appearOffsetMessage,
            circleTargetX = appearOffsetCircle,
            appearOffsetEnd = appearOffsetEnd,
            translateMessage = translateMessage
        )
    }

    // Keyed on the animated value itself, so it relaunches, cancelling the running coroutine,
    // every time translateMessage.value changes.
    LaunchedEffect(translateMessage.value) {
        ptMessageFadeOutSequence(animate = alpha, fadeOutTranslate = translateMessage)
    }

    // Restarts whenever visible flips. It captures the size-derived values from the composition it
    // launched in, so a later size change alone does not relaunch it.
    LaunchedEffect(visible) {
        ptMessageBubbleSequence(
            animationVisibility = visible,
            animateCircle = translateCircle,
            circleTargetY = halfCardHeight,
            circleStartX = photoCardSizePx,
            messageOffset = bubbleCenterY,
            circleEndX = targetOffset,
            bubbleHeight = bubbleCenterHeight,
            translateMessage = translateMessage
        )
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .graphicsLayer(alpha = translateMessage.value),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        // translationX = alpha.value × messageOffset; with alpha at 0.5 and messageOffset at 80
        // px, the image sits 40 px to the right.
        AsyncImage(
            modifier = Modifier
                .size(LocalTransitionDimens.current.imageSize)
                .graphicsLayer(translationX = alpha.value * messageOffset),
            model = ptImageUrl,
            shape = CircleShape,
            contentScale = ContentScale.Crop,
            placeholder = { Box(modifier = Modifier.fillMaxSize()) },
        )

        Text(
            text = title,
            color = LocalAppColors.current.gray,
            style = LocalAppTypography.current.titleMedium
        )

        Text(
            text = subtitle,
            color = LocalAppColors.current.gray1,
            style = LocalSecondaryTypography.current.labelLarge
        )

        Text(
            text = caption,
            color = LocalAppColors.current.gray1,
            style = LocalSecondaryTypography.current.labelLarge
        )
    }
}
