/*
 * Draws a workout stats card pinned to the bottom of the screen. The card shows a headline metric
 * with the exercise name, an optional tracker badge, and a progress bar with optional segments
 * layered on top. Data comes in through provider lambdas that the composables call while composing
 * or drawing. The player's ticks feed both the headline (when no count is given) and the bar,
 * where they are divided by the target ticks. The reversed flag only changes which edge the bar
 * fills from.
 */
package app.workout3

import com.talratix.guarda.R
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import brushes.screenBackgroundBrush
import app.ui.dimens11.Dimens
import app.whiteboard.Segment2
import localization.localizedString
import palette.alpha16Tertiary
import shapes.ShapeSizes
import sizes.ComponentSizes
import app.compose.screen.ThemeLocals
import timeformat.formatTicks

/**
 * Height of the row that holds the progress bar; the segments overlay uses the same height so both
 * line up.
 */
private val itemSize = 44.dp

/**
 * Badge with a tracker icon followed by the name, on a rounded tinted background.
 */
@Composable
private fun TrackerStatusRow(
    trackerName: String,
) {
    Row(
        modifier = Modifier
            .background(
                color = ThemeLocals.localAppColors.current.alpha16Tertiary,
                shape = RoundedCornerShape(Dimens.sizeSixteen)
            )
            .padding(horizontal = Dimens.sizeSixteen, vertical = Dimens.sizeEight),
    ) {
        Icon(
            painter = painterResource(R.drawable.zaxis_wowa_iconfont_ic_tracker),
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSize),
            tint = ThemeLocals.localAppColors.current.iconTint,
        )
        Spacer(modifier = Modifier.size(Dimens.iconSpacing))
        val textStyle = ThemeLocals.typography.current.bodyLarge
        AppTextLine(trackerName, textStyle)
    }
}

/**
 * The name is forced onto a single line, and the minimum width keeps a short name from shrinking
 * the badge.
 */
@Composable
private fun AppTextLine(
    trackerName: String,
    textStyle: androidx.compose.ui.text.TextStyle,
) {
    Text(
        text = trackerName,
        modifier = Modifier.widthIn(min = ComponentSizes.trackerNameMinWidth),
        color = ThemeLocals.localAppColors.current.textPrimary,
        maxLines = 1,
        style = textStyle,
    )
}

/**
 * remember keys on both providers, so the progress lambda is rebuilt only when a provider instance
 * changes, not on every recomposition.
 */
@Composable
private fun ProgressSection(
    playerTicksProvider: () -> Long,
    targetTicksProvider: () -> Long,
    reversed: Boolean,
) {
    // Progress is the share of the target ticks the player has reached.
    val onProvideProgress: () -> Float = remember(playerTicksProvider, targetTicksProvider) {
        { playerTicksProvider().toFloat() / targetTicksProvider().toFloat() }
    }
    ProgressIndicator(
        modifier = Modifier
            .fillMaxWidth()
            .height(ComponentSizes.progressBarHeight),
        reversed = reversed,
        onProvideProgress = onProvideProgress,
    )
}

/**
 * The name, ticks, connection and segment providers are called during composition, so the card
 * shows their values as of the last recomposition. Only the progress fill reads its providers at
 * draw time.
 */
@Composable
fun ExerciseStatsCard(
    onProvideName: () -> String,
    onProvideTargetTicksPlayer: () -> Long,
    onProvideTicksPlayer: () -> Long,
    onProvideTrackerConnected: () -> Boolean,
    reversed: Boolean = false,
    showTrackerNameAboveTitle: Boolean = true,
    onProvideExerciseStarSegments: () -> List<Segment2>,
    trackerNameProvider: () -> String,
    countProvider: (() -> Int)? = null,
    stepsProvider: (() -> Pair<Int, Int>)? = null,
) {
    // Fills the screen and aligns the card to the bottom center, leaving the space above it empty.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Column(
            modifier = Modifier
                .background(brush = screenBackgroundBrush())
                .padding(top = Dimens.screenPadding)
        ) {
            // The larger of the cutout's start inset and the screen padding is applied to both
            // sides. For example, a 48dp cutout with 16dp padding gives 48dp on the left and
            // right.
            Row(
                // Keeps the content clear of a display cutout on the leading side.
                modifier = Modifier.padding(
                    horizontal = max(
                        WindowInsets.displayCutout.asPaddingValues()
                            .calculateStartPadding(LocalLayoutDirection.current),
                        Dimens.screenPadding
                    )
                ),
                verticalAlignment = Alignment.Bottom,
            ) {
                // Its weight of 1f makes the metric column take the width left over after the
                // tracker badge.
                MetricRow(
                    modifier = Modifier.weight(1f),
                    playerTicksProvider = onProvideTicksPlayer,
                    nameProvider = onProvideName,
                    countProvider = countProvider,
                    stepsProvider = stepsProvider,
                )

                // Because && short-circuits, the connection provider is not called at all when the
                // badge is turned off.
                if (showTrackerNameAboveTitle && onProvideTrackerConnected()) {
                    TrackerStatusRow(trackerNameProvider())
                }
            }

            // Box stacks its children, so the segments composed after the progress bar are painted
            // over it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(itemSize)
                    .padding(horizontal = Dimens.screenPadding),
                contentAlignment = Alignment.Center,
            ) {
                ProgressSection(
                    playerTicksProvider = onProvideTicksPlayer,
                    targetTicksProvider = onProvideTargetTicksPlayer,
                    reversed = reversed,
                )

                val segments = onProvideExerciseStarSegments()
                // An empty list skips the overlay entirely, leaving only the bar.
                if (segments.isNotEmpty()) {
                    ExerciseStarSegments(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(itemSize),
                        segments = segments,
                    )
                }
            }
        }
    }
}

@Composable
private fun MetricRow(
    modifier: Modifier,
    playerTicksProvider: () -> Long,
    nameProvider: () -> String,
    countProvider: (() -> Int)?,
    stepsProvider: (() -> Pair<Int, Int>)?,
) {
    // The column runs top to bottom: an optional steps line, the headline, then the name.
    Column(modifier = modifier) {

        // Shows the count when one is given, else the player's ticks as time.
        val count = countProvider?.invoke()
        val headline = if (count == null) {
            formatTicks(playerTicksProvider())
        } else {
            // The count is passed as a string format argument to this resource.
            stringResource(2131969649, count.toString())
        }

        if (stepsProvider != null) {
            val steps = stepsProvider()
            // The steps line appears only when the pair's second value is nonzero. For example,
            // (2, 5) passes 2 and 5 as format arguments, while (3, 0) hides the line and its
            // spacer.
            if (steps.second != 0) {
                Text(
                    text = stringResource(2131968929, steps.first, steps.second),
                    color = ThemeLocals.localAppColors.current.textPrimary,
                    style = ThemeLocals.typography.current.bodySmall,
                )
                Spacer(modifier = Modifier.size(Dimens.sizeEight))
            }
        }

        Text(
            text = headline,
            modifier = Modifier,
            color = ThemeLocals.localAppColors.current.textPrimary,
            style = ThemeLocals.numberTypography.current.titleLarge,
        )
        Spacer(modifier = Modifier.size(Dimens.sizeEight))

        // The provider's value goes through localizedString before display, so the provider
        // supplies a value for lookup rather than final text.
        val name = localizedString(nameProvider())
        val nameStyle = ThemeLocals.typography.current.bodyLarge
        Text(
            text = name,
            modifier = Modifier,
            color = ThemeLocals.localAppColors.current.textPrimary,
            style = nameStyle,
        )
    }
}

/**
 * Draws a rounded track with a fill whose width is the progress fraction of the bar's width.
 */
@Composable
fun ProgressIndicator(
    modifier: Modifier,
    reversed: Boolean,
    onProvideProgress: () -> Float,
) {
    val progressColor = ThemeLocals.localAppColors.current.progress
    val shape = ThemeLocals.shapes.current.progressBar
    // The corner radius is converted to pixels with the current density. It is also a key of the
    // draw lambda, so a density change rebuilds that lambda.
    val cornerRadius = with(LocalDensity.current) { ShapeSizes.sizeSix.toPx() }

    // The track and the canvas both match this Box's size and are clipped to the same shape, so
    // the fill stays inside the track's outline.
    Box(modifier = modifier) {
        // Track behind the progress fill
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    color = ThemeLocals.localAppColors.current.progressTrack.copy(alpha = 0.2f),
                    shape = shape
                )
                .clip(shape)
        )

        val canvasModifier = Modifier
            .matchParentSize()
            .clip(shape)
        // The progress provider is called inside the draw block, so its value is read when the
        // canvas draws, not when it composes.
        val onDraw: DrawScope.() -> Unit = remember(reversed, onProvideProgress, cornerRadius, progressColor) {
            {
                // For example, 30 ticks against a 120-tick target gives 0.25, and on a 400px-wide
                // bar that is a 100px fill.
                val progressWidth = size.width * onProvideProgress()
                drawRoundRect(
                    color = progressColor,
                    topLeft = if (reversed) Offset(size.width - progressWidth, 0f) else Offset.Zero,
                    size = Size(progressWidth, size.height),
                    cornerRadius = CornerRadius(cornerRadius),
                )
            }
        }
        Canvas(modifier = canvasModifier, onDraw = onDraw)
    }
}
