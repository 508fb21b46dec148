package app.compose.lazy

import androidx.compose.ui.util.fastCoerceAtLeast
import app.compose.slots.GridSlots

/**
 * A line of grid items. Its main axis size is that of its largest item, or 0 when empty; negative
 * spacing is clamped so the size never drops below 0.
 */
class MeasuredLine(
    /**
     * The index of the line.
     */
    val lineIndex: Int,
    /**
     * The measured items of this line.
     */
    val items: Array<LazyLayoutMeasuredItem>,
    /**
     * The slot sizes and start positions of the grid.
     */
    val slots: GridSlots,
    /**
     * The spans of the items of this line.
     */
    val spans: List<GridItemSpan>,
    /**
     * The spacing in pixels added after this line on the main axis.
     */
    val mainAxisSpacing: Int,
) {
    /**
     * The main axis size of the line. For vertical lists it is the height, for the horizontal ones
     * it is the width.
     */
    val mainAxisSize = items.maxOfOrNull { it.mainAxisSize } ?: 0

    /**
     * The main axis size of the line including spacing. For vertical grids it is the height,
     * for the horizontal ones it is the width.
     */
    val mainAxisSizeWithSpacings = (mainAxisSize + mainAxisSpacing).fastCoerceAtLeast(0)

    /**
     * Positions every item of this line at [mainAxisOffset], each at the start of its first slot,
     * and returns the items.
     */
    fun place(mainAxisOffset: Int, layoutWidth: Int, layoutHeight: Int): Array<LazyLayoutMeasuredItem> {
        // usedSpan is the first slot of the next item, e.g. spans 2 and 1 start at slots 0 and 2.
        // spans needs at least one entry per item.
        var usedSpan = 0
        items.forEachIndexed { itemIndex, item ->
            val span = spans[itemIndex].currentLineSpan
            // The starting slot is also stored as the item's column.
            item.position(mainAxisOffset, slots.starts[usedSpan], layoutWidth, layoutHeight, lineIndex, usedSpan)
            usedSpan += span
        }
        return items
    }
}
