/*
 * Wraps RangeSliderContent for a fixed list of stop values. It takes the value range from the list
 * ends and the tick count from the list size, and it builds a TickDrawer for the track. A saveable
 * flag starts false and turns true on the first value change. Range mode is used while that flag
 * is set and a value exists, or whenever rangeEnabled is true.
 */
package slider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import colors.sliderColors
import app.compose.screen.ThemeLocals.LocalAppColors

@Composable
fun RangeSlider(
    modifier: Modifier = Modifier,
    value: Float?,
    fallbackValue: Float = 0f,
    enabled: Boolean,
    rangeEnabled: Boolean = false,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
    values: List<Float>,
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
        thumbRadius = RangeSliderDefaults.thumbRadius,
        thumbBorderWidth = RangeSliderDefaults.thumbBorderWidth,
        trackHeight = RangeSliderDefaults.trackHeight
    ),
    stepPadding: Dp = RangeSliderDefaults.cornerRadius,
) {

    // Holds stepPadding in pixels, which TickDrawer uses as the corner radius of the outer track
    // ends.
    val trackWidth = with(LocalDensity.current) {
        stepPadding.toPx()
    }

    val isRange = rememberSaveable { mutableStateOf(false) }

    // With fewer than three values nothing is drawn.
    if (values.size >= 3) {
        val valueRange = values.first()..values.last()

        val range = (isRange.value && value != null) || rangeEnabled

        // Counts the stops between the two ends, so five values give three.
        val tickStepCount = values.size - 2

        // Keyed on the state holder rather than its value, so the same drawer is kept and reads
        // the flag live at draw time.
        val tickDrawer = remember(rangeEnabled, isRange, trackWidth) {
            TickDrawer(trackWidth, isRange, rangeEnabled)
        }

        RangeSliderContent(
            value,
            { newValue: Float ->
                isRange.value = true
                onValueChange(newValue)
            },
            modifier,
            false,
            false,
            enabled,
            range,
            valueRange,
            fallbackValue,
            tickStepCount,
            onValueChangeFinished,
            null,
            colors,
            dimensions,
            tickDrawer
        )

    }
}
