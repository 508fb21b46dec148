/*
 * Lays out an intro page with a title, an image, a subtitle and an optional close button, and
 * reports circle positions through translateCircle. On entry it reports an item at the centre of
 * size, waits, then fades the content in with showProgress. When isActive becomes true, it reports
 * an item at the image's measured position and runs hideProgress down to 0. The combined progress
 * drives the column alpha. It also drives the vertical offsets while inactive and the image alpha
 * while active. The image's layout callback writes imageTop and imageHeight, which later
 * compositions read to place the circle.
 */
package weekly.report.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import units.dpToPx
import spacing.Spacing
import introdimens.LocalIntroDimensions
import kotlinx.coroutines.delay
import app.ui.button.PrimaryButton
import app.compose.screen.ThemeLocals.LocalLifeColors
import app.compose.screen.ThemeLocals.LocalLifeTextStyles
import app.compose.screen.ThemeLocals.LocalLifeTypography
import model.HeartRadarRestingItem
import app.compose.screen.ThemeLocals.LocalReportTypography

/**
 * Centered title in the primary text colour, limited to two lines with an ellipsis.
 */
@Composable
fun ReportTitle(
    modifier: Modifier,
    title: String,
) {
    // Falls back to the design-system style when the report theme doesn't provide one
    val style = LocalReportTypography.current.title ?: LocalLifeTypography.current.heading
    Text(
        text = title,
        modifier = modifier,
        color = LocalLifeColors.current.textPrimary,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = style,
    )
}

/**
 * Uses the same layout as ReportTitle, but with the body style and up to four lines.
 */
@Composable
fun ReportSubtitle(
    modifier: Modifier,
    subtitle: String,
) {
    val style = LocalLifeTextStyles.current.body
    Text(
        text = subtitle,
        modifier = modifier,
        color = LocalLifeColors.current.textPrimary,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 4,
        style = style,
    )
}

@Composable
fun SyteNixIntro(
    modifier: Modifier = Modifier,
    isActive: Boolean,
    title: String,
    subtitle: String,
    imageRes: Int,
    size: DpSize,
    translateCircle: (List<HeartRadarRestingItem>) -> Unit,
    onCloseClick: (() -> Unit)? = null,
) {
    // Returns before any state is remembered or any effect is launched, so nothing is shown for
    // this width.
    if (size.width == Spacing.None) return

    // Both values stay 0 until the image is first laid out; if isActive is already true on entry,
    // imageCenterTop is then just minus halfImageSize.
    val imageTop = remember { mutableFloatStateOf(0f) }
    val imageHeight = remember { mutableFloatStateOf(0f) }
    val centerX = dpToPx(size.width / 2)
    val centerY = dpToPx(size.height / 2)
    // Remembered once, so later size changes do not move the starting point even though centerX
    // and centerY are recomputed.
    val startOffset = remember { Offset(centerX, centerY) }
    // Circle diameter is 60% of the width; if the width converts to 300 px, imageSize is 180,
    // halfImageSize is 90 and imageLeft is 150 - 90 = 60.
    val imageSize = dpToPx(size.width * 0.6f)
    val halfImageSize = imageSize / 2f
    // Top-left corner of a circle of imageSize centered on the image
    val imageLeft = dpToPx(size.width) / 2f - halfImageSize
    // Takes the image's vertical centre and moves up by half the circle; with top 100, height 200
    // and halfImageSize 90, this gives 100 + 100 - 90 = 110.
    val imageCenterTop = imageTop.floatValue + imageHeight.floatValue / 2f - halfImageSize

    val showProgress = remember { Animatable(0f) }
    val hideProgress = remember { Animatable(1f) }

    // Follows the fade-in until hiding starts, then follows the fade-out
    val progress = if (hideProgress.value == 1f) showProgress.value else hideProgress.value

    // Offsets apply only while inactive and shrink to 0 as progress reaches 1. Lower elements
    // start further down, at 0.1, 0.15, 0.2 and 0.25 of the height. With a height of 800 px and
    // progress 0.5, the title sits 40 px and the button 100 px below its place.
    val titleOffset = if (!isActive) dpToPx(size.height) * ((1f - progress) * 0.1f) else 0f
    val imageAlpha = if (isActive) progress else 1f
    val imageOffset = if (!isActive) dpToPx(size.height) * ((1f - progress) * 0.15f) else 0f
    val subtitleOffset = if (!isActive) dpToPx(size.height) * ((1f - progress) * 0.2f) else 0f
    val buttonOffset = if (!isActive) (1f - progress) * 0.25f * dpToPx(size.height) else 0f

    // Keyed on the remembered Animatable, so this runs once each time the page enters composition:
    // one report, a 250 ms wait, then a 550 ms fade-in.
    LaunchedEffect(showProgress) {
        translateCircle(
            listOf(
                HeartRadarRestingItem(startOffset, 22, 0f, 0f),
            ),
        )

        delay(250)
        showProgress.animateTo(
            targetValue = 1f,
            animationSpec =
                tween(
                    durationMillis = 550,
                ),
        )
    }

    // Restarts whenever isActive changes, but only the true case acts. If it starts before the
    // fade-in ends, progress switches to hideProgress once that drops below 1, so alpha jumps
    // toward 1 before falling. Turning isActive false again does not reset hideProgress.
    LaunchedEffect(isActive) {
        if (isActive) {
            translateCircle(
                listOf(
                    HeartRadarRestingItem(Offset(imageLeft, imageCenterTop), 20, imageSize, 1f),
                ),
            )
            hideProgress.animateTo(
                targetValue = 0f,
                animationSpec =
                    tween(
                        durationMillis = 550,
                    ),
            )
        }
    }

    // While active, the image gets this alpha and its own imageAlpha, so its visible opacity is
    // progress squared, for example 0.25 at progress 0.5.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .graphicsLayer { alpha = progress },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Takes the height left after the optional button block, which keeps the button at the
        // bottom.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Spacer(modifier = Modifier.height(LocalIntroDimensions.current.topSpacing))
            ReportTitle(
                modifier =
                    Modifier
                        .graphicsLayer { translationY = titleOffset }
                        .fillMaxWidth(),
                title = title,
            )
            Image(
                painter = painterResource(imageRes),
                contentDescription = null,
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth(LocalIntroDimensions.current.imageWidthFraction)
                        .padding(
                            vertical = LocalIntroDimensions.current.imageVerticalPadding,
                            horizontal = LocalIntroDimensions.current.imageHorizontalPadding,
                        )
                        .onGloballyPositioned { coordinates ->
                            imageTop.floatValue = coordinates.positionInParent().y
                            // The measured height includes the vertical padding, because the
                            // callback sits after padding in the chain.
                            imageHeight.floatValue = coordinates.size.height.toFloat()
                        }
                        .graphicsLayer {
                            translationY = imageOffset
                            alpha = imageAlpha
                        },
                contentScale = ContentScale.FillWidth,
            )
            ReportSubtitle(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .graphicsLayer { translationY = subtitleOffset },
                subtitle = subtitle,
            )
        }

        // Without a close handler, there are no button or spacers, and the inner column fills the
        // full height.
        if (onCloseClick != null) {
            Spacer(modifier = Modifier.height(Spacing.ButtonTop))
            PrimaryButton(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .graphicsLayer { translationY = buttonOffset },
                text = stringResource(2131953420),
                onClick = { onCloseClick() },
            )
            Spacer(modifier = Modifier.height(Spacing.ButtonBottom))
        }
    }
}
