/*
 * Lays out a horizontal slider's gestures and track inside a BoxWithConstraints. The thumb
 * position is kept as rawOffset pixels between 0 and the box's max width, and taps, drags and the
 * snap after a gesture all move it through one SliderDraggableState, whose SliderFractionUpdater
 * maps pixels back to values for onValueChange. When a gesture ends, the thumb snaps to the
 * nearest tick before onValueChangeFinished runs. The drawn fraction comes from the value passed
 * in, not from rawOffset, and goes to SliderTrackContent along with the gesture modifiers.
 */
package slider

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.util.lerp
import kotlin.math.abs
import kotlinx.coroutines.launch

@Composable
internal fun BoxWithConstraintsScope.SliderBoxContent(
    range: ClosedFloatingPointRange<Float>,
    value: Float,
    tickFractions: List<Float>,
    colors: DefaultSliderColors,
    sizes: SliderDimensions,
    showTicks: Boolean,
    onValueChange: State<(Float) -> Unit>,
    onValueChangeFinished: (() -> Unit)?,
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    reverseLayout: Boolean,
    vertical: Boolean,
    thumb: @Composable () -> Unit
) {
    // True in right-to-left layouts; it mirrors tap positions and reverses drag deltas below.
    val absolute = LocalLayoutDirection.current == LayoutDirection.Rtl

    // All pixel offsets live in 0..rawMax, the full width the box allows.
    val rawMax = constraints.maxWidth.toFloat()

    val scope = rememberCoroutineScope()

    // Initial thumb offset in pixels, derived from the value's position inside the range.
    val rawOffset = remember {
        val start = range.start
        val width = range.endInclusive - start
        // Example: range 0..10, value 2.5 and rawMax 400 give fraction 0.25 and offset 100; value
        // 15 clamps to 400, and a zero-width range gives 0.
        mutableFloatStateOf(
            lerp(
                start = 0f,
                stop = rawMax,
                fraction = (if (width == 0f) 0f else (value - start) / width).coerceIn(
                    minimumValue = 0f,
                    maximumValue = 1f
                )
            )
        )
    }

    // Keyed on rawMax and range, so a new state and updater are built when either changes, while
    // rawOffset itself is kept.
    val draggableState = remember(rawMax, range) {
        SliderDraggableState(
            config = SliderFractionUpdater(
                rawOffset = rawOffset,
                rawMax = rawMax,
                range = range,
                onValueChange = onValueChange
            )
        )
    }

    // Maps a slider value to its pixel offset along the track.
    fun scaleToOffset(userValue: Float): Float {
        val start = range.start
        val width = range.endInclusive - start
        return lerp(0f, rawMax, (if (width == 0f) 0f else (userValue - start) / width).coerceIn(0f, 1f))
    }

    // Receives the pixel-scaling function together with the range, rawOffset and the current
    // value.
    CorrectValueSideEffect(::scaleToOffset, range, rawOffset, value)

    // Snaps the thumb to the nearest tick once a gesture ends, then reports the end of the change.
    val gestureEndAction = rememberUpdatedState<(Float) -> Unit> { _: Float ->
        val current = rawOffset.floatValue
        // Each tick fraction becomes a pixel position and the one nearest the thumb wins. Example:
        // ticks 0, 0.5, 1 on a 400 px track give 0, 200, 400, so an offset of 260 snaps to 200. No
        // ticks leaves the thumb where it is.
        val target = tickFractions
            .map { lerp(0f, rawMax, it) }
            .minByOrNull { abs(it - current) } ?: current
        // Launched because drag suspends; onValueChangeFinished runs only after any snap
        // completes, and it runs even when no snap was needed.
        scope.launch {
            if (target != current) {
                // PreventUserInput priority stops a UserInput drag from cancelling the snap while
                // it runs.
                draggableState.drag(MutatePriority.PreventUserInput) { dragBy(target - current) }
            }
            onValueChangeFinished?.invoke()
        }
    }

    val adjustedValue = value.coerceIn(
        minimumValue = range.start,
        maximumValue = range.endInclusive
    )

    // Same clamped mapping as scaleToOffset, without the pixel scale; value 7 in 0..10 gives 0.7.
    val fraction = if (range.endInclusive - range.start == 0f) {
        0f
    } else {
        (adjustedValue - range.start) / (range.endInclusive - range.start)
    }

    val clampedFraction = fraction.coerceIn(
        minimumValue = 0f,
        maximumValue = 1f
    )

    // Drag deltas are always read along the horizontal axis; vertical only reaches
    // SliderTrackContent.
    val orientation = Orientation.Horizontal

    // While a drag is already running, the draggable below starts at once instead of waiting for
    // touch slop.
    val isChecked by draggableState.isDragging

    val tapModifier = if (enabled) {
        // The keys restart the pointer handler when the state, track width or direction change, so
        // it never uses stale values.
        Modifier.pointerInput(draggableState, interactionSource, rawMax, absolute) {
            detectTapGestures(
                onPress = { position ->
                    val target = if (absolute) rawMax - position.x else position.x
                    val press = PressInteraction.Press(position)
                    interactionSource.emit(press)
                    draggableState.drag(MutatePriority.UserInput) { dragBy(target - rawOffset.floatValue) }
                    val released = tryAwaitRelease()
                    interactionSource.emit(
                        if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press)
                    )
                },
                onTap = { gestureEndAction.value.invoke(0f) }
            )
        }
    } else {
        // When disabled there is no tap handling, and the draggable below is turned off through
        // the same flag.
        Modifier
    }

    val contentModifier = tapModifier
        .then(
            other = Modifier.draggable(
                state = draggableState,
                orientation = orientation,
                enabled = enabled,
                interactionSource = interactionSource,
                startDragImmediately = isChecked,
                onDragStopped = { velocity -> gestureEndAction.value.invoke(velocity) },
                reverseDirection = absolute
            )
        )

    SliderTrackContent(
        enabled = enabled,
        vertical = vertical,
        reverseLayout = reverseLayout,
        fraction = clampedFraction,
        tickFractions = tickFractions,
        colors = colors,
        sizes = sizes,
        maxPx = rawMax,
        interactionSource = interactionSource,
        showTicks = showTicks,
        modifier = contentModifier,
        thumb = thumb
    )
}
