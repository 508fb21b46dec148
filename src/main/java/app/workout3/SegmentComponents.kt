/*
 * Draws progress segments as circular markers, placed either around a ring or along a horizontal
 * track according to each segment's percent, plus a status row with an optional message and action
 * button. Ring markers go through toggleSection, which pulses once when its enabled flag turns
 * true. Track markers go through drawSegment, which pulses and shows a floating label when the
 * segment is completed. Both paths end in drawSegmentSurface, which animates scale and colours,
 * and then in drawSegmentIcon, which paints the circle and icon.
 */
package app.workout3

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon as MaterialIcon
import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.colorutils.disabledButton
import app.colorutils.inactiveIndicator
import app.segments.SegmentDimens
import app.strings.LocalActionLabel
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.compose.screen.ThemeLocals.LocalTextStyles
import app.ui.buttons.ActionButton
import app.ui.dimens11.Dimens
import app.whiteboard.Segment2
import app.whiteboard.StarSystemState
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private val initialIndex = 0
/**
 * Length of each highlight pulse, shared by toggleSection and drawSegment: the marker stays
 * enlarged, and the track label stays visible, for this long after a trigger.
 */
private val animationDurationMs = 500.milliseconds

/**
 * Half the indicator diameter; drawSegmentTrack subtracts it so a marker's centre, not its left
 * edge, lands on the segment's percent.
 */
val indicatorRadius = SegmentDimens.indicatorSize / 2

@Composable
fun toggleSection(
    modifier: Modifier,
    enabled: Boolean,
    color: Color = LocalAppColors.current.primary,
    disabledColor: Color,
) {
    // True only while a pulse runs; drawSegmentSurface scales the marker to 1.5 while it holds.
    var animated by remember { mutableStateOf(false) }
    // Last enabled value the effect has seen, seeded with the initial value so a marker that is
    // already enabled on first composition does not pulse.
    var triggerOnce by remember { mutableStateOf(enabled) }

    // Briefly highlight the marker when it switches to enabled
    LaunchedEffect(enabled) {
        // Pulse only on a false-to-true change; turning false, or staying true, just records the
        // new value.
        if (enabled && !triggerOnce) {
            animated = true
            // The finally clears the highlight even when a new enabled value or leaving
            // composition cancels the delay, so a cut-short pulse does not leave the marker
            // enlarged.
            try {
                delay(animationDurationMs)
            } finally {
                animated = false
            }
        }
        triggerOnce = enabled
    }
    drawSegmentSurface(
        modifier.size(SegmentDimens.markerSize),
        SegmentDimens.markerIconSize,
        animated,
        enabled,
        color,
        disabledColor,
    )
}

@Composable
fun drawSegmentIcon(modifier: Modifier, size: Dp, backgroundColor: Color, tint: Color) {
    // The caller's modifier sets the circle's size; size here applies only to the centred icon.
    Box(modifier.background(backgroundColor, CircleShape)) {
        Icon(
            painterResource(2131231534),
            contentDescription = null,
            modifier = Modifier.size(size).align(Alignment.Center),
            tint = tint,
        )
    }
}

@Composable
fun drawSegmentSurface(
    modifier: Modifier,
    size: Dp = SegmentDimens.iconSize,
    animated: Boolean,
    enabled: Boolean,
    enabledColor: Color = LocalAppColors.current.outline.copy(alpha = 0.3f),
    disabledColor: Color = LocalAppColors.current.inactiveIndicator(),
) {
    // Scale, tint and background all animate, so toggling enabled or animated fades and grows
    // rather than snapping.
    val scale by animateFloatAsState(if (animated) 1.5f else 1.0f)
    val iconTint by animateColorAsState(
        if (enabled) LocalAppColors.current.onPrimary else LocalAppColors.current.onSurfaceMuted
    )
    val backgroundColor by animateColorAsState(if (enabled) enabledColor else disabledColor)
    drawSegmentIcon(
        modifier.graphicsLayer {
            scaleX = scale
            scaleY = scale
        },
        size,
        backgroundColor,
        iconTint,
    )
}

@Composable
fun drawSegment(modifier: Modifier = Modifier, segment: Segment2) {
    val percent = segment.percent
    val scope = rememberCoroutineScope()
    // Keyed on percent, so a segment that moves to a new percent starts again unhighlighted.
    var animated by remember(percent) { mutableStateOf(false) }
    // Pixel offset of the label: it rises from 50 to 100 px above its position while visible.
    val labelOffset by animateIntAsState(if (animated) -100 else -50)
    // Measured label width, set after each text layout; it is 0 until the first layout.
    val labelWidth = remember { mutableIntStateOf(0) }

    // The reset runs in the composable's scope rather than in the effect, so a key change during
    // the delay does not cancel it.
    LaunchedEffect(percent, segment.isCompleted) {
        if (segment.isCompleted) {
            animated = true
            scope.launch {
                delay(animationDurationMs)
                animated = false
            }
        }
    }
    Box(modifier) {
        drawSegmentSurface(
            Modifier.size(SegmentDimens.indicatorSize),
            animated = animated,
            enabled = segment.isCompleted,
        )
        // The label is always laid out but kept invisible by alpha 0, so its width is measured
        // before it first shows; the offset shifts it left by half that width.
        Text(
            "${segment.label}+",
            modifier = Modifier
                .offset { IntOffset(-labelWidth.intValue / 2, labelOffset) }
                .graphicsLayer { alpha = if (animated) 1f else 0f },
            color = LocalAppColors.current.textPrimary,
            onTextLayout = { labelWidth.intValue = it.size.width },
            style = LocalAppTypography.current.caption,
        )
    }
}

@Composable
fun drawSegmentRing(
    modifier: Modifier,
    size: IntSize,
    starSystemState: StarSystemState,
    strokeWidth: Dp = Dimens.strokeWidth,
) {
    val density = LocalDensity.current
    // Markers sit on the middle of the ring stroke
    val radius = minOf(size.width / 2f, size.height / 2f).toDouble() -
        with(density) { strokeWidth.toPx() } / 2f
    // Only the first star's segments are drawn; with no stars, nothing is drawn.
    val segments = starSystemState.stars.firstOrNull()?.segments ?: emptyList()
    for (segment in segments) {
        // Start at the top of the ring and go clockwise
        val angle = Math.toRadians(segment.percent / 100f * 360.0 - 90.0)
        val x = cos(angle) * radius
        val y = sin(angle) * radius
        val offset = Offset(x.toFloat(), y.toFloat())
        // The pixel position is converted to dp, and each marker is shifted from the same
        // modifier's position by that amount.
        toggleSection(
            modifier = modifier.offset(
                with(density) { offset.x.toDp() },
                with(density) { offset.y.toDp() },
            ),
            enabled = segment.isCompleted,
            disabledColor = LocalAppColors.current.accent.copy(alpha = 0.2f),
        )
    }
}

@Composable
fun drawSegmentTrack(modifier: Modifier, segments: List<Segment2>) {
    BoxWithConstraints(modifier) {
        for (segment in segments) {
            Box(
                Modifier.offset {
                    // Example: with maxWidth 300 px, percent 40 and a 6 px indicator radius, the
                    // box is placed at 120 − 6 = 114 px. The lambda runs at placement, so it reads
                    // the measured width directly.
                    IntOffset(
                        (constraints.maxWidth * segment.percent / 100f - indicatorRadius.toPx()).roundToInt(),
                        0,
                    )
                }
            ) {
                drawSegment(segment = segment)
            }
        }
    }
}

@Composable
fun segmentStatusRow(
    modifier: Modifier,
    showMessage: Boolean,
    buttonEnabled: Boolean,
    iconRes: Int,
    iconTint: Color,
    textColor: Color,
    backgroundColor: Color,
    onClick: (() -> Unit)?,
) {
    // Without a message the row falls back to surfaceVariant, so backgroundColor is only shown
    // together with the message.
    val rowBackground = if (showMessage) backgroundColor else LocalAppColors.current.surfaceVariant
    Row(
        modifier = modifier
            .clip(LocalAppShapes.current.medium)
            .background(rowBackground)
            .fillMaxWidth()
            .padding(Dimens.paddingMedium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted text takes the free width, which pushes the button to the row's end.
        if (showMessage) {
            MaterialIcon(painterResource(iconRes), "", tint = iconTint)
            MaterialText(
                stringResource(2131965200),
                Modifier.padding(Dimens.paddingSmall).weight(1f),
                color = textColor,
                style = LocalTextStyles.current.body,
            )
        }
        // No handler means no button at all; buttonEnabled only switches an existing button
        // between its accent and disabled colours.
        if (onClick != null) {
            val colors = LocalAppColors.current
            ActionButton(
                text = LocalActionLabel.current.text,
                enabled = buttonEnabled,
                color = colors.accent,
                disabledColor = colors.disabledButton(),
                onClick = onClick,
            )
        }
    }
}
