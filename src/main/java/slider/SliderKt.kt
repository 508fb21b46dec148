/*
 * Builds a slider out of nested composables. SliderImpl replaces a null value with defaultValue,
 * attaches semantics, progress semantics and focus, and hands everything to SliderBoxContent
 * inside a BoxWithConstraints. SliderTrackContent stacks a track Canvas and a thumb in one Box and
 * places the thumb with start padding proportional to the fraction. SliderThumbContent watches the
 * shared interaction source to raise the thumb while it is pressed or dragged. SliderTickMarks
 * wraps the fifteen-argument tickDrawer, which is passed down from the outer composables, in a
 * remembered SliderTrackDrawer for the Canvas.
 */
package slider

import ui.slider.SliderSemantics
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import elevation.DisabledThumbElevation
import modifiers.SliderModifierFactory

/**
 * A 100-millisecond Float tween, created once at file level rather than on each composition.
 */
val floatCache = TweenSpec<Float>(durationMillis = 100)

/**
 * Registers a ValueCorrectionEffect built from the range, offset mapping, current value and the
 * value state, so that it runs after composition.
 */
@Composable
fun SliderValueSideEffect(
    scaleToOffset: (Float) -> Float,
    valueRange: ClosedFloatingPointRange<Float>,
    valueState: MutableState<Float>,
    value: Float
) {
    // The effect object is rebuilt only when the mapping, range or value changes; SideEffect then
    // runs that instance after every successful composition.
    val effect = remember(scaleToOffset, valueRange, value) {
        ValueCorrectionEffect(valueRange, scaleToOffset, value, valueState)
    }
    SideEffect(effect)
}

/**
 * A null value makes the slider show defaultValue; reverse and enabled default to true.
 */
@Composable
fun SliderImpl(
    value: Float?,
    onValueChange: (Float) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    reverse: Boolean = true,
    highlighted: Boolean,
    drawTicks: Boolean,
    valueRange: ClosedFloatingPointRange<Float>,
    defaultValue: Float,
    steps: Int,
    onValueChangeFinished: (() -> Unit)?,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: SliderColors,
    sizes: SliderSizes,
    tickDrawer: (DrawScope, Offset, Offset, Offset, Offset, Float, Float, List<Float>, Float, Float, Float, Color, Color, Color, Color) -> Unit,
) {
    // Negative steps throw IllegalArgumentException before any state is remembered.
    require(steps >= 0) { "steps should be >= 0" }

    // Holding the callback in rememberUpdatedState lets code that keeps the State read the newest
    // onValueChange after recomposition, without being recreated.
    val onValueChangeState = rememberUpdatedState(onValueChange)
    // Evenly spaced fractions including both ends, or none without steps
    val tickFractions = remember(steps) {
        // For steps = 3 this yields 0, 0.25, 0.5, 0.75, 1; steps = 0 gives no ticks at all, not
        // even the two ends.
        if (steps == 0) emptyList()
        else List(steps + 2) { it.toFloat() / (steps + 1) }
    }
    // defaultValue is substituted as is and is not clamped to valueRange here.
    val currentValue = value ?: defaultValue
    // The size floor leaves room for a whole thumb, twice thumbRadius, in both width and height.
    val sizedModifier = modifier
        .composed(inspectorInfo = NoInspectorInfo, factory = SliderModifierFactory)
        .sizeIn(minWidth = sizes.thumbRadius * 2, minHeight = sizes.thumbRadius * 2)
    // Only the custom semantics receives the clamped value; with range 0..10 and value 12 it
    // reports 10, while progressSemantics and SliderBoxContent get the raw 12.
    val coercedValue = currentValue.coerceIn(valueRange.start, valueRange.endInclusive)
    // The Box is focusable only while enabled, and focus interactions go to the same
    // interactionSource that is handed to the content.
    BoxWithConstraints(
        modifier = sizedModifier
            .semantics(
                properties = SliderSemantics(
                    enabled,
                    valueRange,
                    steps,
                    tickFractions,
                    coercedValue,
                    onValueChange
                )
            )
            .progressSemantics(currentValue, valueRange, steps)
            .focusable(enabled, interactionSource)
    ) {
        // onValueChangeState is passed as the State itself, not its value, so the callback is
        // looked up when it is used.
        SliderBoxContent(
            valueRange,
            currentValue,
            tickFractions,
            onValueChangeFinished,
            interactionSource,
            enabled,
            highlighted,
            drawTicks,
            colors,
            sizes,
            reverse,
            tickDrawer,
            onValueChangeState
        )
    }
}

/**
 * Draws the track and the thumb in one Box, both aligned to the vertical centre of its start edge,
 * within the sizes' minimum width and maximum height.
 */
@Composable
fun SliderTrackContent(
    enabled: Boolean,
    reverse: Boolean,
    highlighted: Boolean,
    fraction: Float,
    tickFractions: List<Float>,
    colors: SliderColors,
    sizes: SliderSizes,
    widthPx: Float,
    interactionSource: MutableInteractionSource,
    drawTicks: Boolean,
    modifier: Modifier,
    tickDrawer: (DrawScope, Offset, Offset, Offset, Offset, Float, Float, List<Float>, Float, Float, Float, Color, Color, Color, Color) -> Unit,
) {
    val minWidth = sizes.minWidth
    val thumbRadius = sizes.thumbRadius
    Box(modifier.then(Modifier.widthIn(min = minWidth).heightIn(max = sizes.maxHeight))) {
        // widthPx arrives in pixels and is converted back to dp so that the thumb position can be
        // expressed as padding.
        val density = LocalDensity.current
        val trackHeightPx = with(density) { sizes.trackHeight.toPx() }
        val thumbRadiusPx = with(density) { thumbRadius.toPx() }
        val widthDp = with(density) { widthPx.toDp() }
        val segmentGapPx = with(density) { sizes.segmentGap.toPx() }
        val thumbSize = thumbRadius * 2
        val alignedModifier = Modifier.align(Alignment.CenterStart)
        val borderColor = colors.thumbBorderColor(enabled, highlighted, reverse).value
        SliderTickMarks(
            modifier = alignedModifier.fillMaxWidth(),
            colors = colors,
            enabled = enabled,
            fraction = fraction,
            tickFractions = tickFractions,
            segmentGap = segmentGapPx,
            thumbRadius = thumbRadiusPx,
            trackHeight = trackHeightPx,
            drawTicks = drawTicks,
            tickDrawer = tickDrawer,
        )
        // The thumb travels across widthDp minus its own diameter, so its left edge sits at the
        // start for fraction 0 and its right edge at the end for fraction 1; width 200dp, thumb
        // 20dp and fraction 0.5 give 90dp.
        SliderThumbContent(
            modifier = alignedModifier,
            highlighted = highlighted,
            offset = (widthDp - thumbSize) * fraction,
            interactionSource = interactionSource,
            colors = colors,
            borderColor = borderColor,
            sizes = sizes,
            enabled = enabled,
            thumbSize = thumbSize,
        )
    }
}

/**
 * Renders the round thumb, shifted right by offset through start padding, with elevation that
 * depends on live interactions.
 */
@Composable
fun SliderThumbContent(
    modifier: Modifier,
    highlighted: Boolean,
    offset: Dp,
    interactionSource: MutableInteractionSource,
    colors: SliderColors,
    borderColor: Color,
    sizes: SliderSizes,
    enabled: Boolean,
    thumbSize: Dp,
) {
    Box(modifier.padding(start = offset)) {
        // Press and drag interactions that are still ongoing
        val interactions = remember { mutableStateListOf<Interaction>() }
        // Collection restarts when a different interactionSource is passed. Each release, stop or
        // cancel removes the exact press or start it refers to, so overlapping gestures are
        // counted separately, and other interaction types are ignored.
        LaunchedEffect(interactionSource) {
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                    is DragInteraction.Start -> interactions.add(interaction)
                    is DragInteraction.Stop -> interactions.remove(interaction.start)
                    is DragInteraction.Cancel -> interactions.remove(interaction.start)
                }
            }
        }
        // The thumb uses pressedThumbElevation while at least one press or drag is still open.
        val elevation = if (interactions.isNotEmpty()) sizes.pressedThumbElevation else sizes.thumbElevation
        // The ripple is unbounded, so it can spread past the thumb circle up to rippleRadius.
        val thumbModifier = Modifier
            .size(thumbSize, thumbSize)
            .indication(interactionSource, ripple(bounded = false, radius = sizes.rippleRadius))
            .hoverable(interactionSource)
        // A disabled or non-highlighted thumb ignores press state and always uses
        // DisabledThumbElevation.
        val shadowElevation = if (!enabled || !highlighted) DisabledThumbElevation else elevation
        val shape = CircleShape
        // The modifier order draws the unclipped shadow first, then the fill, then the border on
        // top, all on the same circle.
        Spacer(
            thumbModifier
                .shadow(shadowElevation, shape, clip = false)
                .background(colors.thumbColor(enabled, highlighted).value, shape)
                .border(sizes.thumbBorderWidth, borderColor, shape)
        )
    }
}

/**
 * Resolves the active and inactive track and tick colours for the current enabled state and draws
 * the track through the tickDrawer on a Canvas.
 */
@Composable
fun SliderTickMarks(
    modifier: Modifier,
    colors: SliderColors,
    enabled: Boolean,
    fraction: Float,
    tickFractions: List<Float>,
    segmentGap: Float,
    thumbRadius: Float,
    trackHeight: Float,
    drawTicks: Boolean,
    tickDrawer: (DrawScope, Offset, Offset, Offset, Offset, Float, Float, List<Float>, Float, Float, Float, Color, Color, Color, Color) -> Unit,
) {
    val inactiveTrackColor = colors.trackColor(enabled, false)
    val activeTrackColor = colors.trackColor(enabled, true)
    val inactiveTickColor = colors.tickColor(enabled, false)
    val activeTickColor = colors.tickColor(enabled, true)
    // Every input of the drawer is a key, so Canvas gets a new drawer instance only when one of
    // them changes.
    val onDraw = remember(
        drawTicks,
        thumbRadius,
        fraction,
        tickDrawer,
        tickFractions,
        segmentGap,
        trackHeight,
        inactiveTrackColor,
        activeTrackColor,
        inactiveTickColor,
        activeTickColor
    ) {
        SliderTrackDrawer(
            drawTicks,
            thumbRadius,
            fraction,
            tickDrawer,
            tickFractions,
            segmentGap,
            trackHeight,
            inactiveTrackColor,
            activeTrackColor,
            inactiveTickColor,
            activeTickColor
        )
    }
    Canvas(modifier, onDraw)
}
