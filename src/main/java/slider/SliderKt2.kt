package slider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import colors.sliderColors
import spacing.Spacing
import app.compose.screen.ThemeLocals.LocalAppColors
import kotlin.math.absoluteValue
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.truncate

@Composable
fun Slider(
    value: Float?,
    fallbackValue: Float,
    enabled: Boolean,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: (Float) -> Unit,
    values: List<Float>,
    stepPadding: Float = 45f,
    trackWidth: Float = 315f,
    trackHeight: Dp = CircularSliderDefaults.size,
    colors: DefaultSliderColors = sliderColors(
        LocalAppColors.current.primary,
        LocalAppColors.current.primary,
        LocalAppColors.current.surface,
        LocalAppColors.current.outline,
        LocalAppColors.current.onSurface,
        LocalAppColors.current.surface,
        LocalAppColors.current.onSurface
    ),
    dimensions: SliderDimensions = SliderDimensions(
        thumbRadius = CircularSliderDefaults.thumbRadius,
        thumbBorderWidth = CircularSliderDefaults.thumbBorderWidth,
        trackHeight = CircularSliderDefaults.trackHeight,
        sliderHeight = CircularSliderDefaults.sliderHeight
    )
) {
    // min() and max() throw on an empty list, so values must hold at least one entry; with all
    // entries equal, maxValue - minValue is zero and the angle below is not a number.
    val minValue = remember(values) { values.min() }
    val maxValue = remember(values) { values.max() }

    // Snaps the raw value to the closest allowed value before reporting it
    val onValueChangeState = rememberUpdatedState<(Float) -> Unit> { newValue ->
        val closest = findClosestValue(newValue, values)
        // The lambda is rebuilt on every composition. rememberUpdatedState lets the gesture
        // handlers, which are never restarted, always call the newest one and compare against the
        // newest value.
        if (closest != value) onValueChange(closest)
    }

    val sliderWidth = remember {
        mutableFloatStateOf(0f)
    }

    val sliderPosition = remember {
        mutableStateOf(Offset(0f, 0f))
    }

    val dragPosition = remember {
        mutableStateOf(Offset(0f, 0f))
    }

    // Holds the raw, unsnapped value written by gestures. Snapping happens only when reporting. It
    // is seeded from the first value and follows later values passed in.
    val currentValue = remember {
        mutableStateOf(value)
    }
    LaunchedEffect(value) { currentValue.value = value }

    val thumbRadius: Float
    val trackHeightPx: Float
    val sliderHeight: Float
    val thumbBorderWidth: Float
    val hasValue = value != null
    with(LocalDensity.current) {
        thumbRadius = dimensions.thumbRadius.toPx()
        trackHeightPx = dimensions.trackHeight.toPx()
        sliderHeight = dimensions.sliderHeight.toPx()
        thumbBorderWidth = dimensions.thumbBorderWidth.toPx()
    }

    val tickSize = with(LocalDensity.current) {
        Spacing.medium.toPx()
    }

    // Rotating by -90 turns the canvas's 0° (pointing right) to point up. The pointer modifiers
    // come after the rotation, so touch offsets use the same rotated axes as the drawn arc.
    Box(
        modifier = Modifier
            .size(trackHeight)
            .rotate(-90f)
            .pointerInput(enabled) {
                // Keyed only on enabled, these gesture loops stay alive across other
                // recompositions, so they reach changing data only through the state holders.
                if (!enabled) return@pointerInput
                detectDragGestures(
                    onDragStart = { offset -> dragPosition.value = offset - Offset(tickSize, tickSize) },
                    onDragEnd = { onValueChangeFinished(findClosestValue(currentValue.value, values)) }
                ) { _, dragAmount ->
                    dragPosition.value += dragAmount
                    updateValueFromPosition(
                        sliderPosition, stepPadding, trackWidth, minValue, maxValue,
                        currentValue, onValueChangeState, dragPosition.value
                    )
                }
            }
            .pointerInput(enabled) {
                if (!enabled) return@pointerInput
                detectTapGestures { offset ->
                    // The canvas is padded inside the box, so the tap is moved into canvas coordinates
                    updateValueFromPosition(
                        sliderPosition, stepPadding, trackWidth, minValue, maxValue,
                        currentValue, onValueChangeState, offset - Offset(tickSize, tickSize)
                    )
                    // After a tap, the snapped result is reported as final at once, since no drag
                    // end will follow.
                    onValueChangeFinished(findClosestValue(currentValue.value, values))
                }
            }
    ) {
        val displayValue = currentValue.value ?: fallbackValue

        val inactiveTrackColor = colors.trackColor(true, false)
        val activeTrackColor = colors.trackColor(true, hasValue)
        val thumbBorderColor = colors.thumbBorderColor(true, hasValue)
        val thumbColor = colors.thumbColor(true, hasValue, enabled)

        Canvas(
            modifier = Modifier
                .padding(Spacing.medium)
                .size(trackHeight - Spacing.medium)
        ) {
            // The centre is recorded while drawing so gestures measure angles around it; until the
            // first draw it stays (0, 0).
            sliderPosition.value = center
            sliderWidth.floatValue = size.width
            val radius = sliderWidth.floatValue / 2
            // trackWidth is the end angle, not a sweep. For example, with stepPadding 45,
            // trackWidth 315, range 0..10 and value 5, the angle is 45 + 270 * 0.5 = 180.
            val angle = stepPadding + (trackWidth - stepPadding) * (displayValue - minValue) / (maxValue - minValue)

            // inactive track
            drawArc(
                color = inactiveTrackColor.value,
                startAngle = stepPadding,
                sweepAngle = trackWidth - stepPadding,
                useCenter = false,
                style = Stroke(width = trackHeightPx, cap = StrokeCap.Round)
            )

            // active track
            drawArc(
                color = activeTrackColor.value,
                startAngle = stepPadding,
                sweepAngle = angle - stepPadding,
                useCenter = false,
                style = Stroke(width = sliderHeight, cap = StrokeCap.Round)
            )

            // The thumb sits on the arc's centre line, at half the canvas width from the centre.
            val radians = Math.toRadians(angle.toDouble())
            val thumbCenter = Offset(
                x = center.x + radius * cos(radians).toFloat(),
                y = center.y + radius * sin(radians).toFloat()
            )
            drawCircle(
                color = thumbColor.value,
                radius = thumbRadius,
                center = thumbCenter
            )
            drawCircle(
                color = thumbBorderColor.value,
                radius = thumbRadius,
                center = thumbCenter,
                style = Stroke(width = thumbBorderWidth)
            )
        }
    }
}

/**
 * Converts a touch offset into a raw value. It stores that value, and the callback snaps it before
 * reporting.
 */
fun updateValueFromPosition(
    sliderPosition: MutableState<Offset>,
    startAngle: Float,
    endAngle: Float,
    minValue: Float,
    maxValue: Float,
    currentValue: MutableState<Float?>,
    onValueChange: State<(Float) -> Unit>,
    position: Offset
) {
    val delta = position - sliderPosition.value
    val baseAngle = atan2(
        delta.y,
        delta.x
    )
    val angleInDegrees = Math.toDegrees(baseAngle.toDouble()).toFloat()
    // atan2 returns -180..180 degrees, so negative angles are shifted into 0..360 to compare with
    // the arc bounds.
    val adjustedAngle = if (angleInDegrees < 0) angleInDegrees + 360f else angleInDegrees
    // Touches in the gap outside the arc clamp to an end: 10° gives the minimum and 350° gives the
    // maximum.
    val angle = adjustedAngle.coerceIn(
        startAngle, endAngle
    ) - startAngle
    // For example, a touch at 200° on a 45..315 arc gives (200 - 45) / 270 = 57.4%, which is 5.74
    // on a 0..10 range.
    val positionAsPercentage = (100 * angle / (endAngle - startAngle))
    val newValue = (maxValue - minValue) * positionAsPercentage / 100 + minValue
    currentValue.value = newValue
    onValueChange.value(newValue)
}

/**
 * The value is truncated, not rounded. With values [0, 5, 8, 10], 7.8 targets 7 and gives 8, but
 * 2.6 targets 2 and gives 0. An empty list returns 0.
 */
fun findClosestValue(value: Float?, values: List<Float>): Float {
    // La valeur cible est la valeur actuelle tronquée, ou 0 si elle est absente
    val target = if (value != null) truncate(value) else 0f

    // 1. Le plus proche doit être initialisé à la première valeur, ou à un null si la liste est vide
    var closest = values.firstOrNull()

    // 2. Calculer l'écart absolu entre la valeur actuelle et la valeur cible
    var minDistance = (closest?.minus(target))?.absoluteValue

    // 3. Parcourir la liste de valeurs (en sautant la première)
    for (i in values.drop(1)) {
        // 4. Calculer l'écart absolu entre la valeur actuelle et la valeur cible
        val distanceX = (i.minus(target)).absoluteValue

        // 5. Si cet écart est strictement inférieur à l'écart minimum
        if (minDistance != null) {
            // Because the comparison is strict, a tie keeps the earlier entry.
            if (minDistance.compareTo(distanceX) > 0) {
                // 6. Le plus proche devient cette valeur
                closest = i

                // 7. L'écart minimum devient évidemment ce nouvel écart
                minDistance = distanceX
            }
        }
    }

    // 8. La fonction doit retourner la valeur dans tous les cas, nous devons donc lui donner une valeur par défaut.
    return closest ?: 0f
}
