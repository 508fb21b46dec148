/*
 * Shows a weekly report header (title, subtitle, highlights) above a badge area, and reports
 * background circle positions through translateCircle. The header fades in once on first
 * composition and fades out when shouldAnimate becomes true. The badge area shows an animated
 * group when at least five badges have an image URL, and ReportItemsLayout otherwise. Its measured
 * height is written into two float states, which feed the circle offsets and sizes. Whenever those
 * values change, or the animation starts, a new list of circles is sent.
 */
package weekly.report.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import app.report.weekly.BadgeImage
import app.badges4.BadgesGroupedAnimated
import app.ui.background.BackgroundCircleConfig
import app.ui.dimens11.Dimens
import units.spToPx
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun SyteNixBadges(
    modifier: Modifier = Modifier,
    title: String,
    shouldAnimate: Boolean,
    badges: List<BadgeImage>,
    subtitle: String,
    highlights: List<String>,
    screenSizeSp: DpSize,
    translateCircle: (List<BackgroundCircleConfig>) -> Unit
) {
    // Badges without an imageUrl are dropped here, so the five-badge threshold counts only badges
    // that have images. The list is rebuilt only when the badges list changes.
    val imageUrlList = remember(badges) {
        badges.mapNotNull { badgeAward ->
            badgeAward.imageUrl
        }
    }

    // Circle positions in px, derived from the screen size
    val foregroundBadgeCircleSizeDp = remember { mutableFloatStateOf(0f) }
    // Centers the circle horizontally: with a 400px width and a circle size of 100, x = -50 + 200
    // = 150.
    val foregroundX = -(foregroundBadgeCircleSizeDp.floatValue / 2f) + screenSizeSp.width.spToPx / 2f
    val leftPadding = screenSizeSp.width.spToPx * 0.45f
    val xBackground = screenSizeSp.width.spToPx
    // Works out to 0.85 × height − 0.45 × width: with 800 by 400px, y = 680 − 180 = 500.
    val yBackground = (screenSizeSp.height.spToPx * -0.15f) + screenSizeSp.height.spToPx - leftPadding

    val backgroundBadgeCircleSizeDp = remember { mutableFloatStateOf(0f) }
    // Both states are always given the same value, so foregroundY is a quarter of the measured
    // badge-area height: a 300px height gives 150 − 75 = 75.
    val foregroundY = backgroundBadgeCircleSizeDp.floatValue - (foregroundBadgeCircleSizeDp.floatValue / 2f)

    val progress = remember { Animatable(0f) }
    // Keyed on Unit, so the fade-in runs once with the default animation spec.
    LaunchedEffect(Unit) {
        progress.animateTo(targetValue = 1f)
    }

    // Runs first with zero size and offset, then again once measurement changes foregroundY,
    // sending the single foreground circle.
    LaunchedEffect(foregroundY) {
        translateCircle(
            listOf(
                BackgroundCircleConfig(
                    offset = Offset(foregroundX, foregroundY),
                    size = foregroundBadgeCircleSizeDp.floatValue
                )
            )
        )
    }

    // A false value does nothing, so the header is not faded back in. The fade runs in its own
    // child coroutine so that the 250ms delay overlaps it. If the key changes, both the fade and
    // the delay are cancelled.
    LaunchedEffect(shouldAnimate) {
        if (shouldAnimate) {
            // Fade the header out while the circles move into place
            launch {
                progress.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(550)
                )
            }
            delay(250)
            translateCircle(
                listOf(
                    BackgroundCircleConfig(
                        offset = Offset(foregroundX, foregroundY),
                        size = foregroundBadgeCircleSizeDp.floatValue
                    ),
                    BackgroundCircleConfig(
                        offset = Offset(xBackground, yBackground),
                        size = leftPadding
                    )
                )
            )
        }
    }

    // The caller's modifier is applied to the badge content, not to this outer column.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ProgressReportHeader(
            modifier = Modifier
                .graphicsLayer(alpha = progress.value),
            title = title,
            text = subtitle,
            highlights = highlights,
        )

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Five or more badges are shown as an animated group
            if (imageUrlList.size >= 5) {
                // Each layout pass stores half the measured pixel height in both states. This
                // triggers recomposition and recalculation of the circle positions.
                BadgesGroupedAnimated(
                    modifier = modifier
                        .onGloballyPositioned { positionedBadgeCircle ->
                            foregroundBadgeCircleSizeDp.floatValue = positionedBadgeCircle.size.height / 2f
                            backgroundBadgeCircleSizeDp.floatValue = positionedBadgeCircle.size.height / 2f
                        }
                        .padding(
                            top = Dimens.spacingTinyAlias,
                            bottom = Dimens.sizeThirtyTwo
                        )
                        .fillMaxSize(),
                    visible = shouldAnimate,
                    badges = imageUrlList,
                    origin = DpOffset(screenSizeSp.width / 2, screenSizeSp.height / 2)
                )
            } else {
                // Unlike the grouped view, this layout receives the full badge list, including
                // badges without an image URL.
                ReportItemsLayout(
                    modifier = modifier
                        .onGloballyPositioned { positionedBadgeCircle ->
                            foregroundBadgeCircleSizeDp.floatValue = positionedBadgeCircle.size.height / 2f
                            backgroundBadgeCircleSizeDp.floatValue = positionedBadgeCircle.size.height / 2f
                        },
                    badges = badges,
                    animate = shouldAnimate,
                    screenWidthPx = screenSizeSp.width.spToPx,
                    screenHeightPx = screenSizeSp.height.spToPx,
                )
            }
        }
    }
}
