package app.journey.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

// Mode 0 stores the width of laid out coordinates, any other mode the height of a size
class WidthReportingCallback(
    private val widthState: MutableIntState,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // A value that is not LayoutCoordinates throws ClassCastException here. Any other
                // mode likewise requires an IntSize.
                val coordinates = value as LayoutCoordinates
                widthState.intValue = coordinates.size.width
            }
            else -> {
                widthState.intValue = (value as IntSize).height
            }
        }
    }
}
