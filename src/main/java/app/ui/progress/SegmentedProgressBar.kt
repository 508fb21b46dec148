/*
 * Draws a horizontal progress bar split into tickCount equal segments, each filled according to a
 * progress value counted in whole ticks. SegmentedProgressBar works out each segment's fill
 * fraction, edge position and gap, then passes them to ProgressBarTick. ProgressBarTick pads and
 * clips one weighted segment over the inactive colour and hands the fraction, animate flag and
 * fill-width state to BoxWithConstraintsContent. The fill-width flag is held in one saveable state
 * that every segment reads.
 */
package app.ui.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
import com.talratix.guarda.common.ui.components.progress.ProgressBarTickPosition

@Composable
fun SegmentedProgressBar(
    modifier: Modifier = Modifier,
    height: Dp = Dimens.defaultHeight,
    cornerRadius: Dp = Dimens.defaultCornerRadius,
    tickWidth: Dp = Dimens.defaultTickWidth,
    activeColor: Color = ThemeLocals.appColors.current.activeColor,
    inactiveColor: Color = ThemeLocals.appColors.current.inactiveColor,
    startShape: androidx.compose.ui.graphics.Shape =
        RoundedCornerShape(topStart = cornerRadius, bottomStart = cornerRadius),
    middleShape: androidx.compose.ui.graphics.Shape =
        RoundedCornerShape(Dimens.spacingNone),
    endShape: androidx.compose.ui.graphics.Shape =
        RoundedCornerShape(topEnd = cornerRadius, bottomEnd = cornerRadius),
    tickCount: Int,
    progress: Float,
    animate: Boolean = false,
    fillWidth: Boolean = true
) {
    // Starts false and is only ever set to true below, so once fillWidth has been true it stays
    // true across recomposition and saved-state restore, even if the caller later passes false.
    val containerFillWidth = rememberSaveable { mutableStateOf<Boolean>(value = false) }

    // Keyed on fillWidth, so the check reruns only when that argument changes.
    LaunchedEffect(key1 = fillWidth) {
        if(fillWidth) containerFillWidth.value = true
    }

    // A single tick is fully rounded and has no gap around it
    val startS = if(1 == tickCount) RoundedCornerShape(cornerRadius) else startShape
    // A zero stroke width removes the padding that ProgressBarTick would otherwise add on the
    // segment's inner side.
    val tickWidthS = if(1 == tickCount) Dimens.spacingNone else tickWidth

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(height),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(tickCount) { index ->
            val tick = index + 1
            // Example with progress 2.4 and four ticks: ticks 1 and 2 get 1, tick 3 gets the
            // remainder 0.4, and tick 4 gets 0. A whole progress such as 2.0 gives the next tick a
            // fill of 0.
            val fill =
                when {
                    tick <= progress -> 1f
                    tick - 1 == progress.toInt() -> progress % 1
                    else -> 0f
                }

            ProgressBarTick(
                strokeWidth = tickWidthS,
                startShape = startS,
                middleShape = middleShape,
                endShape = endShape,
                activeColor = activeColor,
                inactiveColor = inactiveColor,
                tick = tick,
                position =
                    when (tick) {
                        // Checked before tickCount, so a lone tick is START, which is why its
                        // start shape is made fully rounded above.
                        1 -> ProgressBarTickPosition.START
                        tickCount -> ProgressBarTickPosition.END
                        else -> ProgressBarTickPosition.MIDDLE
                    },
                fraction = fill,
                animate = animate,
                fillWidth = containerFillWidth.value
            )
        }
    }
}

@Composable
fun RowScope.ProgressBarTick(
    strokeWidth: Dp,
    startShape: androidx.compose.ui.graphics.Shape,
    middleShape: androidx.compose.ui.graphics.Shape,
    endShape: androidx.compose.ui.graphics.Shape,
    activeColor: Color,
    inactiveColor: Color,
    tick: Int,
    position: ProgressBarTickPosition,
    fraction: Float,
    animate: Boolean,
    fillWidth: Boolean
) {
    // Padding comes before clipping, so the gap stays outside the clipped shape. START and END pad
    // only their inner side and MIDDLE pads both, so neighbouring segments are separated by twice
    // strokeWidth.
    val baseModifier =
        when (position) {
            ProgressBarTickPosition.START -> {
                Modifier.padding(end = strokeWidth).clip(startShape)
            }

            ProgressBarTickPosition.END -> {
                Modifier.padding(start = strokeWidth).clip(endShape)
            }

            else -> {
                Modifier.padding(horizontal = strokeWidth).clip(middleShape)
            }
        }

    // Equal weight gives every segment the same share of the row width, and the inactive colour
    // fills the whole clipped segment behind its content.
    BoxWithConstraints(
        modifier =
            baseModifier
                .fillMaxHeight()
                .weight(1f)
                .background(inactiveColor)
    ) {
        BoxWithConstraintsContent(
            fraction = fraction,
            fillWidth = fillWidth,
            tick = tick,
            animate = animate,
            activeColor = activeColor
        )
    }
}
