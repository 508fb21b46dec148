/*
 * Groups the sizes a slider needs, each defaulting to SliderDefaults, so a caller like RangeSlider
 * can override just thumb and track values.
 */
package slider

import androidx.compose.ui.unit.Dp

data class SliderDimensions(
    val thumbRadius: Dp = SliderDefaults.thumbRadius,
    val thumbRippleRadius: Dp = SliderDefaults.thumbRippleRadius,
    val thumbBorderWidth: Dp = SliderDefaults.thumbBorderWidth,
    val thumbDefaultElevation: Dp = SliderDefaults.thumbDefaultElevation,
    val thumbPressedElevation: Dp = SliderDefaults.thumbPressedElevation,
    val trackHeight: Dp = SliderDefaults.trackHeight,
    val sliderHeight: Dp = SliderDefaults.sliderHeight,
    val sliderWidth: Dp = SliderDefaults.sliderWidth,
    val ticksWidth: Dp = SliderDefaults.ticksWidth
)
