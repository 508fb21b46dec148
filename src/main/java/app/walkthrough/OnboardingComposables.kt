/*
 * Draws walkthrough cards: media helpers show an image thumbnail or a Rive animation at 16:9, and
 * AppNavigationBar wraps PageCardContent in a rounded card with a pointer arrow. The arrow sits at
 * horizontalOffsetDp, above the card and rotated 180 degrees when canGoBack is false, and below it
 * otherwise. Once the card is measured, a size callback writes a clamped horizontal offset into
 * remembered state. The recomposition that follows moves the card to line up with the arrow.
 * drawActionButton supplies the styled buttons for the card's navigation row.
 */
package app.walkthrough

import com.talratix.guarda.R
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import app.ui.card.CardWithRoundedCorners
import app.ui.dimens11.Dimens
import app.ui.image.AsyncImageWithPlaceholder
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.rive.DrawRiveAnimation
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals
import app.ui.util.dpToPx as dpToPixels
import app.ui.util.pxToDp
import app.walkthrough.theme.WalkthroughDimens
import app.walkthrough2.Media.ImageMedia
import app.walkthrough2.Media
import app.walkthrough2.Media.RiveMedia
import app.walkthrough2.WalkthroughStep

/**
 * Draws a simple thumbnail image.
 */
@Composable fun drawThumbnail(url: String) =
    AsyncImageWithPlaceholder(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f),
        model = url,
        shape = RectangleShape,
        contentScale = ContentScale.Crop,
    )

/**
 * Draws the media of a single walkthrough page,
 * dispatching to the matching helper function based on media type.
 */
@Composable fun Media.drawPageContent() =
    when (this)
    {
        is ImageMedia -> { drawThumbnail(url) }
        is RiveMedia -> { drawRive(url) }
    }

/**
 * Draws a Rive animation.
 */
@Composable fun drawRive(url: String) =
    DrawRiveAnimation(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f),
        url = url,
    )

/**
 * Walkthrough card with an arrow pointing at the highlighted component,
 * drawn either above the card or below it.
 */
@Composable fun AppNavigationBar(
    modifier: Modifier,
    currentStep: WalkthroughStep,
    horizontalOffsetDp: androidx.compose.ui.unit.Dp,
    pageIndex: Int,
    pageCount: Int,
    canGoBack: Boolean,
    onNextButtonClick: () -> Unit,
    onBackButtonClick: () -> Unit
)
{
    // Horizontal offset of the card, in pixels
    val cardOffsetPx = remember { mutableFloatStateOf(0f) }

    val configuration = LocalConfiguration.current
    // Screen width goes through dpToPixels so the clamp below compares it with the card width that
    // onSizeChanged reports.
    val screenWidthPx = dpToPixels(configuration.screenWidthDp.dp)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                vertical = Dimens.sizeTwo
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        // This branch and the one after the card test opposite values of canGoBack, so exactly one
        // arrow is drawn.
        if (!canGoBack)
        {
            // Subtracting half the arrow size centres the arrow on horizontalOffsetDp instead of
            // starting it there.
            drawIcon(
                modifier = Modifier
                    .offset(x = horizontalOffsetDp - WalkthroughDimens.arrowSize / 2)
                    .rotate(180f)
            )
        }

        val arrowOffsetPx = dpToPixels(horizontalOffsetDp)
        val paddingPx = dpToPixels(Dimens.sizeSixteen)

        // Keyed on the three pixel inputs, so the lambda is rebuilt only when one of them changes.
        val sizeCallback = remember(arrowOffsetPx, paddingPx, screenWidthPx)
        {
            { size: IntSize ->
                // Centre the card under the arrow while keeping it on screen
                val maxOffset = (screenWidthPx - size.width - 2 * paddingPx).coerceAtLeast(0f)
                // The card is centred on the arrow, then clamped between 0 and the room left after
                // both paddings. For example, with screen 1080, padding 48 and card 600, maxOffset
                // is 384: an arrow at 500 gives 200, at 900 it clamps to 384, and at 100 to 0. A
                // card wider than that room gives 0.
                cardOffsetPx.floatValue = (arrowOffsetPx - size.width / 2f).coerceIn(0f, maxOffset)
            }
        }

        // Before the first size report cardOffsetPx is 0, so the card starts at the left. Reading
        // floatValue here recomposes the card when the callback writes a new offset.
        CardWithRoundedCorners(
            modifier = Modifier
                .widthIn(max = WalkthroughDimens.cardMaxWidth)
                .padding(horizontal = Dimens.sizeSixteen)
                .onSizeChanged(sizeCallback)
                .offset(x = pxToDp(cardOffsetPx.floatValue))
        )
        {
            PageCardContent(currentStep, pageCount, pageIndex, onNextButtonClick, onBackButtonClick)
        }

        if (canGoBack)
        {
            drawIcon(
                modifier = Modifier
                    .offset(x = horizontalOffsetDp - WalkthroughDimens.arrowSize / 2)
            )
        }
    }
}

/**
 * Draws the actual icon.
 */
@Composable fun drawIcon(
    modifier: Modifier
) {
    // A null contentDescription marks the arrow as decorative for accessibility services.
    Image(
        painter = painterResource(R.drawable.ic_walkthrough_arrow),
        contentDescription = null,
        modifier = modifier
    )
}

/**
 * A styled button for the navigation bar.
 */
@Composable fun drawActionButton(
    @StringRes textResId: Int,
    enabled: Boolean = true,
    onClick: () -> Unit
) = Box(
    modifier = Modifier
        .clip(ThemeLocals.LocalShapes.current.button)
        .height(Dimens.buttonHeight)
        .clipToBounds()
        .clickable(enabled = enabled, onClick = onClick),
    contentAlignment = Alignment.Center
) {
    // When enabled is false, clickable ignores taps and the label switches to textDisabled.
    Text(
        text = stringResource(textResId),
        modifier = Modifier.padding(horizontal = Dimens.sizeTen),
        style = ThemeLocals.LocalButtonTypography.current.button,
        color = if (enabled) LocalAppColors.current.textPrimary else LocalAppColors.current.textDisabled
    )
}
