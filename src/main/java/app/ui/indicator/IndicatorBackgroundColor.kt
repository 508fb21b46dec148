package app.ui.indicator

import androidx.compose.ui.graphics.Color

/**
 * Background of a selectable option card: the selected colour while the option is selected,
 * its indicator colour otherwise.
 */
fun IndicatorBackgroundColor(isSelected: Boolean, selectedColor: Color, indicatorColor: Color): Color =
    if (isSelected) selectedColor else indicatorColor
